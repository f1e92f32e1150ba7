/*
 * Supplies AnalyticsAuthInterceptor by resolving ApiKeyManager from its provider and passing it to
 * the static AnalyticsModule.provideAuthInterceptor. A null result raises a NullPointerException
 * with a fixed message instead of being handed on.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AnalyticsAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAuthInterceptorFactory implements Factory<AnalyticsAuthInterceptor> {
  /**
   * No module field is needed because the provider method is static.
   */
  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public AnalyticsModule_ProvideAuthInterceptorFactory(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  /**
   * ApiKeyManager is fetched at each call, not when this factory is built.
   */
  @Override
  public AnalyticsAuthInterceptor get() {
    return provideAuthInterceptor(apiKeyManagerProvider.get());
  }

  public static AnalyticsModule_ProvideAuthInterceptorFactory create(
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new AnalyticsModule_ProvideAuthInterceptorFactory(apiKeyManagerProvider);
  }

  public static AnalyticsAuthInterceptor provideAuthInterceptor(ApiKeyManager apiKeyManager) {
    return Preconditions.checkNotNull(AnalyticsModule.provideAuthInterceptor(apiKeyManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
