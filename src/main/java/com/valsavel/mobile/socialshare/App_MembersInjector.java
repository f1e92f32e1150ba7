/*
 * Copies two values from providers into an App instance. The providers are captured once when the
 * injector is built. Each injectMembers call asks both providers for a value and passes it to the
 * matching static setter, which writes the field directly.
 */
package com.valsavel.mobile.socialshare;

import com.sylaria.mobile.fclog.FCLoggerUserIdentifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Each call to injectMembers asks this provider again; the value is not cached here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FCLoggerUserIdentifier> loggerUserIdentifierProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FCLoggerUserIdentifier> loggerUserIdentifierProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.loggerUserIdentifierProvider = loggerUserIdentifierProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FCLoggerUserIdentifier> loggerUserIdentifierProvider) {
    return new App_MembersInjector(androidInjectorProvider, loggerUserIdentifierProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The Android injector is set before the logger identifier. Both providers are queried on
    // every call, so reusing this injector on another instance fetches new values from them.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLoggerUserIdentifier(instance, loggerUserIdentifierProvider.get());
  }

  /**
   * Static so that a caller that already holds the value can set this one field without building
   * an injector.
   */
  public static void injectAndroidInjector(App instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectLoggerUserIdentifier(App instance,
      FCLoggerUserIdentifier loggerUserIdentifier) {
    instance.loggerUserIdentifier = loggerUserIdentifier;
  }
}
