/*
 * Supplies Dagger with ApiKeyManager instances, each built from a PreferenceManager taken from the
 * single stored provider.
 */
package com.valsavel.mobile.socialshare.newLook.apiKeyManager;

import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiKeyManager_Factory implements Factory<ApiKeyManager> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ApiKeyManager_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ApiKeyManager get() {
    // The provider is queried anew on each call; newInstance is the same construction path and can
    // be used directly with an existing PreferenceManager, without a provider.
    return newInstance(preferenceManagerProvider.get());
  }

  public static ApiKeyManager_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new ApiKeyManager_Factory(preferenceManagerProvider);
  }

  public static ApiKeyManager newInstance(PreferenceManager preferenceManager) {
    return new ApiKeyManager(preferenceManager);
  }
}
