/*
 * Builds AuthWithUserIdInterceptor for Dagger by calling the module's static provider. The
 * ApiKeyManager comes from its Provider on each get(). No module instance is held because that
 * provider is static. The result is checked for null, and nothing is cached here.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AuthWithUserIdInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideAuthWithUserIdInterceptorFactory implements Factory<AuthWithUserIdInterceptor> {
  /**
   * Read in get() rather than in the constructor, so an ApiKeyManager is only requested when an
   * interceptor is actually built.
   */
  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public ValsavelApiModule_ProvideAuthWithUserIdInterceptorFactory(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public AuthWithUserIdInterceptor get() {
    return provideAuthWithUserIdInterceptor(apiKeyManagerProvider.get());
  }

  public static ValsavelApiModule_ProvideAuthWithUserIdInterceptorFactory create(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new ValsavelApiModule_ProvideAuthWithUserIdInterceptorFactory(apiKeyManagerProvider);
  }

  public static AuthWithUserIdInterceptor provideAuthWithUserIdInterceptor(
      ApiKeyManager apiKeyManager) {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(ValsavelApiModule.provideAuthWithUserIdInterceptor(apiKeyManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
