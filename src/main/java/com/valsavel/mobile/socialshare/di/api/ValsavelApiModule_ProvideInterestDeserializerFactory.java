/*
 * Creates InterestsDeserializer for Dagger by passing an ApiKeyManager from its Provider to the
 * module's static method on each get(). The static helper rejects null. No module instance is
 * held, since the module method is static.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideInterestDeserializerFactory implements Factory<InterestsDeserializer> {
  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public ValsavelApiModule_ProvideInterestDeserializerFactory(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public InterestsDeserializer get() {
    // The dependency is fetched per call, and no deserialiser is cached in this factory.
    return provideInterestDeserializer(apiKeyManagerProvider.get());
  }

  public static ValsavelApiModule_ProvideInterestDeserializerFactory create(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new ValsavelApiModule_ProvideInterestDeserializerFactory(apiKeyManagerProvider);
  }

  public static InterestsDeserializer provideInterestDeserializer(ApiKeyManager apiKeyManager) {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(ValsavelApiModule.provideInterestDeserializer(apiKeyManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
