/*
 * Keeps the TokenService and NetworkHandler providers unread until get(); create() is a static
 * form of the constructor that only stores them.
 */
package com.valsavel.mobile.socialshare.newLook.tokenRepository;

import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TokenRemoteDataSource from the service and the NetworkHandler; each get() creates a new
 * instance.
 */
public final class TokenRemoteDataSource_Factory implements Factory<TokenRemoteDataSource> {
  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public TokenRemoteDataSource_Factory(Provider<TokenService> tokenServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public TokenRemoteDataSource get() {
    // Reads both providers again on every call, service first and then handler; whether two
    // sources share a service or handler depends on how those providers are scoped.
    return newInstance(tokenServiceProvider.get(), networkHandlerProvider.get());
  }

  public static TokenRemoteDataSource_Factory create(Provider<TokenService> tokenServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    return new TokenRemoteDataSource_Factory(tokenServiceProvider, networkHandlerProvider);
  }

  /**
   * Direct construction from resolved dependencies, the same path get() takes.
   */
  public static TokenRemoteDataSource newInstance(TokenService tokenService,
      NetworkHandler networkHandler) {
    return new TokenRemoteDataSource(tokenService, networkHandler);
  }
}
