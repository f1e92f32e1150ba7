/*
 * Hands PostRepository to Dagger by holding one provider per constructor argument and resolving
 * them only inside get(), so nothing is fetched while the factory itself is built. create() and
 * the public constructor are interchangeable, and newInstance() is the plain constructor call that
 * get() ends in.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles PostRepository from the remote and local sources and the ApiKeyManager; each get()
 * creates a new repository.
 */
public final class PostRepository_Factory implements Factory<PostRepository> {
  private final Provider<PostRemoteDataSource> remoteProvider;

  private final Provider<PostLocalDataSource> localProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public PostRepository_Factory(Provider<PostRemoteDataSource> remoteProvider,
      Provider<PostLocalDataSource> localProvider, Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public PostRepository get() {
    // Resolves remote, then local, then ApiKeyManager. Whether two repositories end up sharing the
    // same sources depends entirely on what those providers return.
    return newInstance(remoteProvider.get(), localProvider.get(), apiKeyManagerProvider.get());
  }

  public static PostRepository_Factory create(Provider<PostRemoteDataSource> remoteProvider,
      Provider<PostLocalDataSource> localProvider, Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new PostRepository_Factory(remoteProvider, localProvider, apiKeyManagerProvider);
  }

  public static PostRepository newInstance(PostRemoteDataSource remote, PostLocalDataSource local,
      ApiKeyManager apiKeyManager) {
    return new PostRepository(remote, local, apiKeyManager);
  }
}
