/*
 * Supplies EventPropertiesMapper by pulling Gson from its provider and passing it to the module's
 * instance method. The result is null-checked, so a null mapper fails with a NullPointerException
 * instead of reaching the analytics wrapper that depends on it.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.EventPropertiesMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideEventPropertiesMapperFactory implements Factory<EventPropertiesMapper> {
  /**
   * Held because the provider method is not static.
   */
  private final AnalyticsModule module;

  private final Provider<Gson> gsonProvider;

  public AnalyticsModule_ProvideEventPropertiesMapperFactory(AnalyticsModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Gson is resolved at each call, so this factory can be built before Gson is available.
   */
  @Override
  public EventPropertiesMapper get() {
    return provideEventPropertiesMapper(module, gsonProvider.get());
  }

  public static AnalyticsModule_ProvideEventPropertiesMapperFactory create(AnalyticsModule module,
      Provider<Gson> gsonProvider) {
    return new AnalyticsModule_ProvideEventPropertiesMapperFactory(module, gsonProvider);
  }

  /**
   * Delegates with an already resolved Gson and rejects a null result.
   */
  public static EventPropertiesMapper provideEventPropertiesMapper(AnalyticsModule instance,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideEventPropertiesMapper(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
