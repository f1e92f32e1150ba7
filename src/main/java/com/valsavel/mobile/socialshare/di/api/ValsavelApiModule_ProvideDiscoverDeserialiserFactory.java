/*
 * Creates DiscoverDeserializer for Dagger through the module's static provider. Each get() takes
 * the current ApiKeyManager from its Provider and returns a null-checked deserialiser. Since the
 * provider is static, no module instance is needed.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideDiscoverDeserialiserFactory implements Factory<DiscoverDeserializer> {
  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public ValsavelApiModule_ProvideDiscoverDeserialiserFactory(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public DiscoverDeserializer get() {
    // No caching at this level; each call builds a new deserialiser from the module.
    return provideDiscoverDeserialiser(apiKeyManagerProvider.get());
  }

  public static ValsavelApiModule_ProvideDiscoverDeserialiserFactory create(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new ValsavelApiModule_ProvideDiscoverDeserialiserFactory(apiKeyManagerProvider);
  }

  public static DiscoverDeserializer provideDiscoverDeserialiser(ApiKeyManager apiKeyManager) {
    // Fails with NullPointerException and the message below if the module method returns null.
    return Preconditions.checkNotNull(ValsavelApiModule.provideDiscoverDeserialiser(apiKeyManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
