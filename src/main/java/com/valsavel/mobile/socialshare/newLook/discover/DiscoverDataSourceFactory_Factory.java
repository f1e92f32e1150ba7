/*
 * Builds a DiscoverDataSourceFactory from a discover repository and a post repository. create only
 * stores the providers, so nothing is resolved until get is called; get then takes one repository
 * from each provider.
 */
package com.valsavel.mobile.socialshare.newLook.discover;

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverDataSourceFactory_Factory implements Factory<DiscoverDataSourceFactory> {
  private final Provider<DiscoverRepository> discoverRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public DiscoverDataSourceFactory_Factory(Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.discoverRepositoryProvider = discoverRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public DiscoverDataSourceFactory get() {
    // The arguments follow the constructor's order, discover repository first, and each call
    // builds a new DiscoverDataSourceFactory.
    return newInstance(discoverRepositoryProvider.get(), postRepositoryProvider.get());
  }

  public static DiscoverDataSourceFactory_Factory create(Provider<DiscoverRepository> discoverRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new DiscoverDataSourceFactory_Factory(discoverRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both repositories build the object without going through
   * providers.
   */
  public static DiscoverDataSourceFactory newInstance(DiscoverRepository discoverRepository, PostRepository postRepository) {
    return new DiscoverDataSourceFactory(discoverRepository, postRepository);
  }
}
