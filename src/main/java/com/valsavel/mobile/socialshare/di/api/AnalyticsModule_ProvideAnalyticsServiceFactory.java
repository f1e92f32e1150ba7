/*
 * Supplies AnalyticsService to the component on demand. get() pulls Gson and the auth interceptor
 * from their providers and hands them, with the held module instance, to the module's provider
 * method. The static helper turns a null result into a NullPointerException with a fixed message,
 * so a faulty provider fails at injection time.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsService;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AnalyticsAuthInterceptor;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  /**
   * Kept because provideAnalyticsService is an instance method, so it cannot be called statically.
   */
  private final AnalyticsModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider;

  public AnalyticsModule_ProvideAnalyticsServiceFactory(AnalyticsModule module,
      Provider<Gson> gsonProvider,
      Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.analyticsAuthInterceptorProvider = analyticsAuthInterceptorProvider;
  }

  /**
   * Both providers are queried on every call, so their own scoping decides whether the same Gson
   * and interceptor are reused.
   */
  @Override
  public AnalyticsService get() {
    return provideAnalyticsService(module, gsonProvider.get(), analyticsAuthInterceptorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static AnalyticsModule_ProvideAnalyticsServiceFactory create(AnalyticsModule module,
      Provider<Gson> gsonProvider,
      Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider) {
    return new AnalyticsModule_ProvideAnalyticsServiceFactory(module, gsonProvider, analyticsAuthInterceptorProvider);
  }

  /**
   * Can be called directly when the dependencies are already resolved. It delegates to the module
   * and checks the result for null.
   */
  public static AnalyticsService provideAnalyticsService(AnalyticsModule instance, Gson gson,
      AnalyticsAuthInterceptor authInterceptor) {
    return Preconditions.checkNotNull(instance.provideAnalyticsService(gson, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
