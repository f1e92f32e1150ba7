/*
 * Stores providers for the local and remote user data sources and the ApiKeyManager, reading none
 * of them until get(); create() only forwards to the constructor.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles UserRepository from the local and remote sources and the ApiKeyManager; each get()
 * creates a new repository.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserLocalDataSource> localDataSourceProvider;

  private final Provider<UserRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public UserRepository_Factory(Provider<UserLocalDataSource> localDataSourceProvider,
      Provider<UserRemoteDataSource> remoteDataSourceProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public UserRepository get() {
    // Every call resolves all three providers again, in local, remote, key-manager order, and
    // builds a new repository; any sharing of sources comes from how the providers are scoped.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), apiKeyManagerProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserLocalDataSource> localDataSourceProvider,
      Provider<UserRemoteDataSource> remoteDataSourceProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new UserRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, apiKeyManagerProvider);
  }

  /**
   * Builds directly from resolved dependencies, using the same argument order that get() uses, so
   * both routes construct the repository identically.
   */
  public static UserRepository newInstance(UserLocalDataSource localDataSource,
      UserRemoteDataSource remoteDataSource, ApiKeyManager apiKeyManager) {
    return new UserRepository(localDataSource, remoteDataSource, apiKeyManager);
  }
}
