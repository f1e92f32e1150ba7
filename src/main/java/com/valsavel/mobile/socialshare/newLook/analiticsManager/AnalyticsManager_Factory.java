/*
 * Builds AnalyticsManager instances for Dagger by pulling an AnalyticsService and an ApiKeyManager
 * from two stored providers and passing them to its constructor.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<AnalyticsService> serviceProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public AnalyticsManager_Factory(Provider<AnalyticsService> serviceProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // those providers are bound; the service is fetched before the key manager.
    return newInstance(serviceProvider.get(), apiKeyManagerProvider.get());
  }

  public static AnalyticsManager_Factory create(Provider<AnalyticsService> serviceProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new AnalyticsManager_Factory(serviceProvider, apiKeyManagerProvider);
  }

  public static AnalyticsManager newInstance(AnalyticsService service,
      ApiKeyManager apiKeyManager) {
    return new AnalyticsManager(service, apiKeyManager);
  }
}
