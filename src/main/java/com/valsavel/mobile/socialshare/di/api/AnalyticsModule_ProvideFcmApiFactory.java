/*
 * Supplies FcmApi, a Retrofit service on the same analytics client setup as the other services.
 * get() resolves Gson and the auth interceptor and passes them to the module's instance method,
 * which builds a dedicated client and Retrofit. A null service triggers a NullPointerException
 * carrying a fixed message.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.notifications.FcmApi;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AnalyticsAuthInterceptor;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFcmApiFactory implements Factory<FcmApi> {
  /**
   * Held because provideFcmApi is an instance method.
   */
  private final AnalyticsModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider;

  public AnalyticsModule_ProvideFcmApiFactory(AnalyticsModule module, Provider<Gson> gsonProvider,
      Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.analyticsAuthInterceptorProvider = analyticsAuthInterceptorProvider;
  }

  /**
   * Both providers are called on each get(), so reuse depends on their scoping.
   */
  @Override
  public FcmApi get() {
    return provideFcmApi(module, gsonProvider.get(), analyticsAuthInterceptorProvider.get());
  }

  public static AnalyticsModule_ProvideFcmApiFactory create(AnalyticsModule module,
      Provider<Gson> gsonProvider,
      Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider) {
    return new AnalyticsModule_ProvideFcmApiFactory(module, gsonProvider, analyticsAuthInterceptorProvider);
  }

  /**
   * Delegates with resolved dependencies and rejects a null result.
   */
  public static FcmApi provideFcmApi(AnalyticsModule instance, Gson gson,
      AnalyticsAuthInterceptor authInterceptor) {
    return Preconditions.checkNotNull(instance.provideFcmApi(gson, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
