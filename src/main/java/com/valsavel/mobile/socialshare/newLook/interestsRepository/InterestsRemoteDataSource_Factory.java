/*
 * Builds InterestsRemoteDataSource objects from three dependencies: InterestsService,
 * InterestsPersistService and a NetworkHandler. create stores their providers, and get resolves
 * all three on each call, in the constructor's order, and passes them to newInstance, which calls
 * the constructor without further setup.
 */
package com.valsavel.mobile.socialshare.newLook.interestsRepository;

import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsRemoteDataSource_Factory implements Factory<InterestsRemoteDataSource> {
  private final Provider<InterestsService> interestsServiceProvider;

  private final Provider<InterestsPersistService> interestsPersistServiceProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public InterestsRemoteDataSource_Factory(Provider<InterestsService> interestsServiceProvider,
      Provider<InterestsPersistService> interestsPersistServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    this.interestsServiceProvider = interestsServiceProvider;
    this.interestsPersistServiceProvider = interestsPersistServiceProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public InterestsRemoteDataSource get() {
    // If any provider throws, the exception leaves get before the constructor runs, so no data
    // source is built with a missing dependency.
    return newInstance(interestsServiceProvider.get(), interestsPersistServiceProvider.get(), networkHandlerProvider.get());
  }

  public static InterestsRemoteDataSource_Factory create(
      Provider<InterestsService> interestsServiceProvider,
      Provider<InterestsPersistService> interestsPersistServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    return new InterestsRemoteDataSource_Factory(interestsServiceProvider, interestsPersistServiceProvider, networkHandlerProvider);
  }

  /**
   * Can be called directly when the three dependencies are already in hand, without going through
   * providers.
   */
  public static InterestsRemoteDataSource newInstance(InterestsService interestsService,
      InterestsPersistService interestsPersistService, NetworkHandler networkHandler) {
    return new InterestsRemoteDataSource(interestsService, interestsPersistService, networkHandler);
  }
}
