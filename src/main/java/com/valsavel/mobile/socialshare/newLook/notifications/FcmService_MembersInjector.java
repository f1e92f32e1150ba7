/*
 * Injects into an FcmService that already exists by assigning its fields, rather than by calling a
 * constructor. injectMembers() reads the three providers and passes each value to one static
 * setter per field. Those setters write the fields directly, so the fields must stay reachable
 * from this package.
 */
package com.valsavel.mobile.socialshare.newLook.notifications;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service's three lateinit fields; AndroidInjection runs it from FcmService.onCreate,
 * before any token or message callback reads them.
 */
public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<DiscoverRepository> discoverRepositoryProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  private final Provider<FcmApi> fcmApiProvider;

  public FcmService_MembersInjector(Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider, Provider<FcmApi> fcmApiProvider) {
    this.discoverRepositoryProvider = discoverRepositoryProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
    this.fcmApiProvider = fcmApiProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider, Provider<FcmApi> fcmApiProvider) {
    return new FcmService_MembersInjector(discoverRepositoryProvider, apiKeyManagerProvider, fcmApiProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    // Fields are set in a fixed order: repository, then key manager, then API. If a provider
    // throws midway, the earlier fields stay set and the later ones stay unassigned.
    injectDiscoverRepository(instance, discoverRepositoryProvider.get());
    injectApiKeyManager(instance, apiKeyManagerProvider.get());
    injectFcmApi(instance, fcmApiProvider.get());
  }

  /**
   * Each static setter assigns one field and can be called without an injector instance.
   */
  public static void injectDiscoverRepository(FcmService instance,
      DiscoverRepository discoverRepository) {
    instance.discoverRepository = discoverRepository;
  }

  public static void injectApiKeyManager(FcmService instance, ApiKeyManager apiKeyManager) {
    instance.apiKeyManager = apiKeyManager;
  }

  public static void injectFcmApi(FcmService instance, FcmApi fcmApi) {
    instance.fcmApi = fcmApi;
  }
}
