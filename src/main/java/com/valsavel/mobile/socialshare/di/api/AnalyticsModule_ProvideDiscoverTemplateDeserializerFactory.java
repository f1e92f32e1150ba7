/*
 * Supplies DiscoverTemplateDeserializer by resolving ApiKeyManager and calling the static module
 * provider. The null check makes an unexpected null fail immediately with a NullPointerException.
 * The resulting deserializer is what the Discover service factory later receives through its own
 * provider.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverTemplateDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideDiscoverTemplateDeserializerFactory implements Factory<DiscoverTemplateDeserializer> {
  /**
   * The only dependency; a static provider method means no module instance is held.
   */
  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public AnalyticsModule_ProvideDiscoverTemplateDeserializerFactory(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  /**
   * Resolves ApiKeyManager lazily on each call.
   */
  @Override
  public DiscoverTemplateDeserializer get() {
    return provideDiscoverTemplateDeserializer(apiKeyManagerProvider.get());
  }

  public static AnalyticsModule_ProvideDiscoverTemplateDeserializerFactory create(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new AnalyticsModule_ProvideDiscoverTemplateDeserializerFactory(apiKeyManagerProvider);
  }

  /**
   * Direct path for callers that already hold an ApiKeyManager; it delegates and null-checks.
   */
  public static DiscoverTemplateDeserializer provideDiscoverTemplateDeserializer(
      ApiKeyManager appSettingsManager) {
    return Preconditions.checkNotNull(AnalyticsModule.provideDiscoverTemplateDeserializer(appSettingsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
