/*
 * Dagger factory for FCLogger. It takes the App from its provider and delegates to
 * LoggerModule.provideFCLogger, which wraps it in a Sentry-backed logger.
 */
package com.valsavel.mobile.socialshare.di.logger;

import com.valsavel.mobile.socialshare.App;
import com.sylaria.mobile.fclog.FCLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerModule_ProvideFCLoggerFactory implements Factory<FCLogger> {
  private final Provider<App> appProvider;

  public LoggerModule_ProvideFCLoggerFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FCLogger get() {
    // This factory caches nothing, so each call builds a new logger. Any single-instance behaviour
    // comes from how the component uses it.
    return provideFCLogger(appProvider.get());
  }

  public static LoggerModule_ProvideFCLoggerFactory create(Provider<App> appProvider) {
    return new LoggerModule_ProvideFCLoggerFactory(appProvider);
  }

  public static FCLogger provideFCLogger(App app) {
    // A null logger from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(LoggerModule.provideFCLogger(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
