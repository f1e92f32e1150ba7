/*
 * Supplies DiscoverLocalDataSource objects to Dagger's object graph, holding only a provider of
 * the DAO so the DAO is looked up at request time rather than when the factory is made.
 */
package com.valsavel.mobile.socialshare.newLook.discoverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DiscoverLocalDataSource around the DAO; each get() reads the provider and creates a new
 * instance.
 */
public final class DiscoverLocalDataSource_Factory implements Factory<DiscoverLocalDataSource> {
  private final Provider<DiscoverDao> discoverDaoProvider;

  public DiscoverLocalDataSource_Factory(Provider<DiscoverDao> discoverDaoProvider) {
    this.discoverDaoProvider = discoverDaoProvider;
  }

  @Override
  public DiscoverLocalDataSource get() {
    // The DAO is fetched from its provider on every call, so two data sources share one DAO only
    // if that provider returns a shared instance.
    return newInstance(discoverDaoProvider.get());
  }

  public static DiscoverLocalDataSource_Factory create(Provider<DiscoverDao> discoverDaoProvider) {
    return new DiscoverLocalDataSource_Factory(discoverDaoProvider);
  }

  public static DiscoverLocalDataSource newInstance(DiscoverDao discoverDao) {
    return new DiscoverLocalDataSource(discoverDao);
  }
}
