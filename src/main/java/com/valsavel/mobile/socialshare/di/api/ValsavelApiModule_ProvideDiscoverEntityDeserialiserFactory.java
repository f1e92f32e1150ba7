/*
 * Produces DiscoverEntityDeserialiser for Dagger. It forwards an ApiKeyManager from its Provider
 * to the module's static method on every get(). The static helper rejects a null result. No module
 * instance is kept, because the module method is static.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntityDeserialiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideDiscoverEntityDeserialiserFactory implements Factory<DiscoverEntityDeserialiser> {
  /**
   * Only the ApiKeyManager is needed; the static module method takes nothing else.
   */
  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public ValsavelApiModule_ProvideDiscoverEntityDeserialiserFactory(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public DiscoverEntityDeserialiser get() {
    // The dependency is resolved per call, so each get() sees whatever the ApiKeyManager binding
    // supplies at that moment.
    return provideDiscoverEntityDeserialiser(apiKeyManagerProvider.get());
  }

  public static ValsavelApiModule_ProvideDiscoverEntityDeserialiserFactory create(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new ValsavelApiModule_ProvideDiscoverEntityDeserialiserFactory(apiKeyManagerProvider);
  }

  public static DiscoverEntityDeserialiser provideDiscoverEntityDeserialiser(
      ApiKeyManager apiKeyManager) {
    // A null return from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(ValsavelApiModule.provideDiscoverEntityDeserialiser(apiKeyManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
