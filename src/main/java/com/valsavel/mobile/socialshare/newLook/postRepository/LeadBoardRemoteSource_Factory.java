/*
 * Supplies LeadBoardRemoteSource objects to Dagger from providers of the LeadBoardService and the
 * NetworkHandler, holding both unresolved until get() is called.
 */
package com.valsavel.mobile.socialshare.newLook.postRepository;

import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LeadBoardRemoteSource from the service and the NetworkHandler; each get() creates a new
 * instance.
 */
public final class LeadBoardRemoteSource_Factory implements Factory<LeadBoardRemoteSource> {
  private final Provider<LeadBoardService> serviceProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public LeadBoardRemoteSource_Factory(Provider<LeadBoardService> serviceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public LeadBoardRemoteSource get() {
    // The service is read first, then the network handler, matching the parameter order of
    // newInstance; nothing is cached between calls.
    return newInstance(serviceProvider.get(), networkHandlerProvider.get());
  }

  public static LeadBoardRemoteSource_Factory create(Provider<LeadBoardService> serviceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    // create() and the public constructor are equivalent; both only store the two providers.
    return new LeadBoardRemoteSource_Factory(serviceProvider, networkHandlerProvider);
  }

  public static LeadBoardRemoteSource newInstance(LeadBoardService service,
      NetworkHandler networkHandler) {
    return new LeadBoardRemoteSource(service, networkHandler);
  }
}
