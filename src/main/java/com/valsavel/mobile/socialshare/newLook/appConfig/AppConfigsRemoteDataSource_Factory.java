/*
 * Produces AppConfigsRemoteDataSource objects for Dagger, wrapping whichever AppConfigsService its
 * provider returns.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigsRemoteDataSource_Factory implements Factory<AppConfigsRemoteDataSource> {
  private final Provider<AppConfigsService> appConfigsServiceProvider;

  public AppConfigsRemoteDataSource_Factory(
      Provider<AppConfigsService> appConfigsServiceProvider) {
    this.appConfigsServiceProvider = appConfigsServiceProvider;
  }

  @Override
  public AppConfigsRemoteDataSource get() {
    // The service is looked up only when get() runs, not when the factory is created, so a
    // provider that cannot supply the service fails here rather than in create().
    return newInstance(appConfigsServiceProvider.get());
  }

  public static AppConfigsRemoteDataSource_Factory create(
      Provider<AppConfigsService> appConfigsServiceProvider) {
    return new AppConfigsRemoteDataSource_Factory(appConfigsServiceProvider);
  }

  public static AppConfigsRemoteDataSource newInstance(AppConfigsService appConfigsService) {
    return new AppConfigsRemoteDataSource(appConfigsService);
  }
}
