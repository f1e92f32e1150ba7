/*
 * Supplies DiscoverTemplateService, whose module method builds a dedicated Gson around the
 * Discover deserializer before creating the Retrofit service. get() resolves the deserializer and
 * the auth interceptor through their providers, then calls that module method on the held module
 * instance. A null service results in a NullPointerException with a fixed message. No Gson
 * provider is held, because this service never uses the graph's Gson.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverTemplateDeserializer;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverTemplateService;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AnalyticsAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideDiscoverTemplateServiceFactory implements Factory<DiscoverTemplateService> {
  /**
   * Required because provideDiscoverTemplateService is an instance method of the module.
   */
  private final AnalyticsModule module;

  /**
   * Feeds the custom type adapter for DiscoverResponse; it is not a Gson instance.
   */
  private final Provider<DiscoverTemplateDeserializer> discoverDeserializerProvider;

  private final Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider;

  public AnalyticsModule_ProvideDiscoverTemplateServiceFactory(AnalyticsModule module,
      Provider<DiscoverTemplateDeserializer> discoverDeserializerProvider,
      Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider) {
    this.module = module;
    this.discoverDeserializerProvider = discoverDeserializerProvider;
    this.analyticsAuthInterceptorProvider = analyticsAuthInterceptorProvider;
  }

  /**
   * Both dependencies are requested from their providers on each call, in the order the module
   * method takes them.
   */
  @Override
  public DiscoverTemplateService get() {
    return provideDiscoverTemplateService(module, discoverDeserializerProvider.get(), analyticsAuthInterceptorProvider.get());
  }

  public static AnalyticsModule_ProvideDiscoverTemplateServiceFactory create(
      AnalyticsModule module,
      Provider<DiscoverTemplateDeserializer> discoverDeserializerProvider,
      Provider<AnalyticsAuthInterceptor> analyticsAuthInterceptorProvider) {
    return new AnalyticsModule_ProvideDiscoverTemplateServiceFactory(module, discoverDeserializerProvider, analyticsAuthInterceptorProvider);
  }

  /**
   * Delegates to the module and null-checks. Every call builds a new client and Retrofit, so any
   * reuse depends on scoping outside this class.
   */
  public static DiscoverTemplateService provideDiscoverTemplateService(AnalyticsModule instance,
      DiscoverTemplateDeserializer discoverDeserializer,
      AnalyticsAuthInterceptor authInterceptor) {
    return Preconditions.checkNotNull(instance.provideDiscoverTemplateService(discoverDeserializer, authInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
