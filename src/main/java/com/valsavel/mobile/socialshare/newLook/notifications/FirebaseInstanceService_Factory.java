/*
 * Supplies FirebaseInstanceService objects to Dagger from providers of the FcmApi and the
 * ApiKeyManager, which are resolved only when get() runs; newInstance() constructs one directly
 * from those two values.
 */
package com.valsavel.mobile.socialshare.newLook.notifications;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FirebaseInstanceService from the FcmApi and the ApiKeyManager; each get() creates a new
 * instance.
 */
public final class FirebaseInstanceService_Factory implements Factory<FirebaseInstanceService> {
  private final Provider<FcmApi> fcmApiProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public FirebaseInstanceService_Factory(Provider<FcmApi> fcmApiProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.fcmApiProvider = fcmApiProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public FirebaseInstanceService get() {
    // The FcmApi provider is read before the ApiKeyManager provider; neither value is kept, so the
    // next call reads both again.
    return newInstance(fcmApiProvider.get(), apiKeyManagerProvider.get());
  }

  public static FirebaseInstanceService_Factory create(Provider<FcmApi> fcmApiProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new FirebaseInstanceService_Factory(fcmApiProvider, apiKeyManagerProvider);
  }

  public static FirebaseInstanceService newInstance(FcmApi fcmApi, ApiKeyManager apiKeyManager) {
    return new FirebaseInstanceService(fcmApi, apiKeyManager);
  }
}
