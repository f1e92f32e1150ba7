/*
 * Supplies InterestsRepository objects to Dagger, storing four providers at construction and
 * resolving them only when get() runs. The repository receives the local source first, then the
 * remote source, the ApiKeyManager and the Gson instance, in that fixed order; newInstance()
 * builds one the same way for callers that already hold the four values.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles InterestsRepository from both data sources, the ApiKeyManager and Gson; each get()
 * creates a new repository.
 */
public final class InterestsRepository_Factory implements Factory<InterestsRepository> {
  private final Provider<InterestsLocalDataSource> interestsLocalDataSourceProvider;

  private final Provider<InterestsRemoteDataSource> interestsRemoteDataSourceProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  /**
   * Gson comes through a provider like the other dependencies, so whether repositories share one
   * Gson instance is decided by that provider's binding.
   */
  private final Provider<Gson> gsonProvider;

  public InterestsRepository_Factory(Provider<InterestsLocalDataSource> interestsLocalDataSourceProvider,
      Provider<InterestsRemoteDataSource> interestsRemoteDataSourceProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider, Provider<Gson> gsonProvider) {
    this.interestsLocalDataSourceProvider = interestsLocalDataSourceProvider;
    this.interestsRemoteDataSourceProvider = interestsRemoteDataSourceProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public InterestsRepository get() {
    // If any provider throws, the exception propagates and no repository is built; the providers
    // listed before it will already have been read.
    return newInstance(interestsLocalDataSourceProvider.get(), interestsRemoteDataSourceProvider.get(), apiKeyManagerProvider.get(), gsonProvider.get());
  }

  public static InterestsRepository_Factory create(Provider<InterestsLocalDataSource> interestsLocalDataSourceProvider,
      Provider<InterestsRemoteDataSource> interestsRemoteDataSourceProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider, Provider<Gson> gsonProvider) {
    return new InterestsRepository_Factory(interestsLocalDataSourceProvider, interestsRemoteDataSourceProvider, apiKeyManagerProvider, gsonProvider);
  }

  public static InterestsRepository newInstance(InterestsLocalDataSource interestsLocalDataSource,
      InterestsRemoteDataSource interestsRemoteDataSource, ApiKeyManager apiKeyManager, Gson gson) {
    return new InterestsRepository(interestsLocalDataSource, interestsRemoteDataSource, apiKeyManager, gson);
  }
}
