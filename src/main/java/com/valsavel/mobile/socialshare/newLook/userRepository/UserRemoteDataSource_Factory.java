/*
 * Stores providers for UserService, UserNoAuthService and NetworkHandler and reads none of them
 * until get(); create() is the static form of the constructor and likewise only stores them.
 */
package com.valsavel.mobile.socialshare.newLook.userRepository;

import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles UserRemoteDataSource from both services and the NetworkHandler; each get() creates a new
 * instance.
 */
public final class UserRemoteDataSource_Factory implements Factory<UserRemoteDataSource> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UserNoAuthService> userNoAuthServiceProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public UserRemoteDataSource_Factory(Provider<UserService> userServiceProvider,
      Provider<UserNoAuthService> userNoAuthServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userNoAuthServiceProvider = userNoAuthServiceProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // Resolves the three providers in argument order on each call, so two instances share a
    // service or handler only when the providers are scoped to return the same object.
    return newInstance(userServiceProvider.get(), userNoAuthServiceProvider.get(), networkHandlerProvider.get());
  }

  public static UserRemoteDataSource_Factory create(Provider<UserService> userServiceProvider,
      Provider<UserNoAuthService> userNoAuthServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    return new UserRemoteDataSource_Factory(userServiceProvider, userNoAuthServiceProvider, networkHandlerProvider);
  }

  /**
   * Takes resolved dependencies directly; get() delegates here, so any change to construction
   * belongs in this one place.
   */
  public static UserRemoteDataSource newInstance(UserService userService,
      UserNoAuthService userNoAuthService, NetworkHandler networkHandler) {
    return new UserRemoteDataSource(userService, userNoAuthService, networkHandler);
  }
}
