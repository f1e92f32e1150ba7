/*
 * Creates InterestsDeserializer objects for the Dagger graph from an ApiKeyManager provider. get
 * resolves the provider once per call and passes the result to newInstance, which invokes the
 * constructor, so each get yields a new deserializer.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsDeserializer_Factory implements Factory<InterestsDeserializer> {
  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public InterestsDeserializer_Factory(Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public InterestsDeserializer get() {
    return newInstance(apiKeyManagerProvider.get());
  }

  public static InterestsDeserializer_Factory create(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new InterestsDeserializer_Factory(apiKeyManagerProvider);
  }

  public static InterestsDeserializer newInstance(ApiKeyManager apiKeyManager) {
    return new InterestsDeserializer(apiKeyManager);
  }
}
