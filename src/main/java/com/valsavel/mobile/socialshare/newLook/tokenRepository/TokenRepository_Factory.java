/*
 * Keeps the remote data source provider and reads it only in get(); create() just wraps the
 * constructor.
 */
package com.valsavel.mobile.socialshare.newLook.tokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TokenRepository around the remote source; each get() creates a new repository.
 */
public final class TokenRepository_Factory implements Factory<TokenRepository> {
  private final Provider<TokenRemoteDataSource> tokenRemoteDataSourceProvider;

  public TokenRepository_Factory(Provider<TokenRemoteDataSource> tokenRemoteDataSourceProvider) {
    this.tokenRemoteDataSourceProvider = tokenRemoteDataSourceProvider;
  }

  @Override
  public TokenRepository get() {
    // Each call resolves the provider again, so two repositories share one remote source only if
    // that provider is scoped to return the same instance.
    return newInstance(tokenRemoteDataSourceProvider.get());
  }

  public static TokenRepository_Factory create(Provider<TokenRemoteDataSource> tokenRemoteDataSourceProvider) {
    return new TokenRepository_Factory(tokenRemoteDataSourceProvider);
  }

  public static TokenRepository newInstance(TokenRemoteDataSource tokenRemoteDataSource) {
    return new TokenRepository(tokenRemoteDataSource);
  }
}
