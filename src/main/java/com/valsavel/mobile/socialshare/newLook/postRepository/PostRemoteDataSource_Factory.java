/*
 * Gives Dagger its PostRemoteDataSource by keeping a provider for the PostService and one for the
 * NetworkHandler. It asks those providers for objects only when get() runs, never when the factory
 * is built, and passes the results through newInstance() into the data source's constructor.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository;

import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PostRemoteDataSource from the service and the NetworkHandler; each get() creates a new
 * instance.
 */
public final class PostRemoteDataSource_Factory implements Factory<PostRemoteDataSource> {
  private final Provider<PostService> postServiceProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public PostRemoteDataSource_Factory(Provider<PostService> postServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    this.postServiceProvider = postServiceProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public PostRemoteDataSource get() {
    // The service is resolved before the network handler, matching the constructor's parameter
    // order. A null provider handed to the constructor shows up only here, as a
    // NullPointerException.
    return newInstance(postServiceProvider.get(), networkHandlerProvider.get());
  }

  public static PostRemoteDataSource_Factory create(Provider<PostService> postServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    return new PostRemoteDataSource_Factory(postServiceProvider, networkHandlerProvider);
  }

  public static PostRemoteDataSource newInstance(PostService postService,
      NetworkHandler networkHandler) {
    return new PostRemoteDataSource(postService, networkHandler);
  }
}
