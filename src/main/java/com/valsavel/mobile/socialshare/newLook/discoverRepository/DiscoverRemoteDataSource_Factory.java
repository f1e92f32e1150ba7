/*
 * Supplies DiscoverRemoteDataSource objects to Dagger, keeping four providers and resolving them
 * only when an instance is requested. create() and the constructor just store the providers; get()
 * pulls one value from each and hands them to newInstance(), which callers can also use directly
 * when they already hold the dependencies.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository;

import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles DiscoverRemoteDataSource from both services, the NetworkHandler and the path mapper.
 * Each get() resolves all four providers and builds a new instance.
 */
public final class DiscoverRemoteDataSource_Factory implements Factory<DiscoverRemoteDataSource> {
  private final Provider<DiscoverService> discoverServiceProvider;

  private final Provider<DiscoverTemplateService> discoverTemplateServiceProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<PostTemplateIdToFullPathMapper> fullPathMapperProvider;

  public DiscoverRemoteDataSource_Factory(Provider<DiscoverService> discoverServiceProvider,
      Provider<DiscoverTemplateService> discoverTemplateServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<PostTemplateIdToFullPathMapper> fullPathMapperProvider) {
    this.discoverServiceProvider = discoverServiceProvider;
    this.discoverTemplateServiceProvider = discoverTemplateServiceProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.fullPathMapperProvider = fullPathMapperProvider;
  }

  @Override
  public DiscoverRemoteDataSource get() {
    // Providers are read in constructor-parameter order: both services first, then the network
    // handler, then the mapper. A provider that throws stops the build before any data source
    // exists, after the providers before it have already been read.
    return newInstance(discoverServiceProvider.get(), discoverTemplateServiceProvider.get(), networkHandlerProvider.get(), fullPathMapperProvider.get());
  }

  public static DiscoverRemoteDataSource_Factory create(Provider<DiscoverService> discoverServiceProvider,
      Provider<DiscoverTemplateService> discoverTemplateServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<PostTemplateIdToFullPathMapper> fullPathMapperProvider) {
    return new DiscoverRemoteDataSource_Factory(discoverServiceProvider, discoverTemplateServiceProvider, networkHandlerProvider, fullPathMapperProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies; the argument order matches
   * the DiscoverRemoteDataSource constructor.
   */
  public static DiscoverRemoteDataSource newInstance(DiscoverService discoverService,
      DiscoverTemplateService discoverTemplateService, NetworkHandler networkHandler,
      PostTemplateIdToFullPathMapper fullPathMapper) {
    return new DiscoverRemoteDataSource(discoverService, discoverTemplateService, networkHandler, fullPathMapper);
  }
}
