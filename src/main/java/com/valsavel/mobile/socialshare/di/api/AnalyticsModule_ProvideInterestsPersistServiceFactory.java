/*
 * Supplies InterestsPersistService by resolving Gson and the analytics auth interceptor, then
 * asking the held module instance to build the Retrofit service. The module gives it its own
 * OkHttp client with logging, auth and 30-second timeouts. Any null result is turned into a
 * NullPointerException with a fixed message, so injection fails immediately instead of passing on
 * a null.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsPersistService;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AnalyticsAuthInterceptor;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideInterestsPersistServiceFactory implements Factory<InterestsPersistService> {
  /**
   * Required because the module's provider method is not static.
   */
  private final AnalyticsModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider;

  public AnalyticsModule_ProvideInterestsPersistServiceFactory(AnalyticsModule module,
      Provider<Gson> gsonProvider,
      Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.analyticsAuthInterceptorProvider = analyticsAuthInterceptorProvider;
  }

  /**
   * Dependencies are pulled from their providers at call time, not captured at construction.
   */
  @Override
  public InterestsPersistService get() {
    return provideInterestsPersistService(module, gsonProvider.get(), analyticsAuthInterceptorProvider.get());
  }

  public static AnalyticsModule_ProvideInterestsPersistServiceFactory create(AnalyticsModule module,
      Provider<Gson> gsonProvider,
      Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider) {
    return new AnalyticsModule_ProvideInterestsPersistServiceFactory(module, gsonProvider, analyticsAuthInterceptorProvider);
  }

  /**
   * Direct path when Gson and the interceptor are already resolved; it delegates and null-checks.
   */
  public static InterestsPersistService provideInterestsPersistService(AnalyticsModule instance,
      Gson gson, AnalyticsAuthInterceptor authInterceptor) {
    return Preconditions.checkNotNull(instance.provideInterestsPersistService(gson, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
