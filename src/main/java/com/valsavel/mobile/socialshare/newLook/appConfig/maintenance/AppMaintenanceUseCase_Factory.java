/*
 * Builds AppMaintenanceUseCase objects for Dagger from a PreferenceManager and an
 * AppConfigsRemoteDataSource, each fetched from a stored provider. The constructor and create()
 * only keep the providers; no dependency is requested until get() is called.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.maintenance;

import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsRemoteDataSource;
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMaintenanceUseCase_Factory implements Factory<AppMaintenanceUseCase> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AppConfigsRemoteDataSource> appConfigsRemoteDataSourceProvider;

  public AppMaintenanceUseCase_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppConfigsRemoteDataSource> appConfigsRemoteDataSourceProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appConfigsRemoteDataSourceProvider = appConfigsRemoteDataSourceProvider;
  }

  @Override
  public AppMaintenanceUseCase get() {
    // The preference manager is requested before the remote data source, and both are passed in
    // that order to match the AppMaintenanceUseCase constructor; since the two types differ,
    // swapping them would not compile.
    return newInstance(preferenceManagerProvider.get(), appConfigsRemoteDataSourceProvider.get());
  }

  public static AppMaintenanceUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppConfigsRemoteDataSource> appConfigsRemoteDataSourceProvider) {
    return new AppMaintenanceUseCase_Factory(preferenceManagerProvider, appConfigsRemoteDataSourceProvider);
  }

  public static AppMaintenanceUseCase newInstance(PreferenceManager preferenceManager,
      AppConfigsRemoteDataSource appConfigsRemoteDataSource) {
    return new AppMaintenanceUseCase(preferenceManager, appConfigsRemoteDataSource);
  }
}
