/*
 * Supplies DiscoverRepository objects to Dagger from three providers that are stored untouched and
 * read only when a repository is requested. get() resolves the remote source, then the local
 * source, then the ApiKeyManager, and passes them to newInstance().
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles DiscoverRepository from the remote and local sources and the ApiKeyManager; each get()
 * creates a new repository.
 */
public final class DiscoverRepository_Factory implements Factory<DiscoverRepository> {
  private final Provider<DiscoverRemoteDataSource> remoteProvider;

  private final Provider<DiscoverLocalDataSource> localProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public DiscoverRepository_Factory(Provider<DiscoverRemoteDataSource> remoteProvider,
      Provider<DiscoverLocalDataSource> localProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public DiscoverRepository get() {
    // All three providers are read again on each call, so two repositories share a data source
    // only when that provider returns a shared instance.
    return newInstance(remoteProvider.get(), localProvider.get(), apiKeyManagerProvider.get());
  }

  public static DiscoverRepository_Factory create(Provider<DiscoverRemoteDataSource> remoteProvider,
      Provider<DiscoverLocalDataSource> localProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    // Only wraps the providers; nothing is resolved until get() runs.
    return new DiscoverRepository_Factory(remoteProvider, localProvider, apiKeyManagerProvider);
  }

  public static DiscoverRepository newInstance(DiscoverRemoteDataSource remote,
      DiscoverLocalDataSource local, ApiKeyManager apiKeyManager) {
    return new DiscoverRepository(remote, local, apiKeyManager);
  }
}
