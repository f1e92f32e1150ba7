/*
 * Supplies Dagger with AppUpdateUseCase objects, each constructed from a PreferenceManager and an
 * AppConfigsRemoteDataSource drawn from two stored providers; it takes the same two dependency
 * types as AppMaintenanceUseCase_Factory.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.update;

import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsRemoteDataSource;
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateUseCase_Factory implements Factory<AppUpdateUseCase> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AppConfigsRemoteDataSource> appConfigsRemoteDataSourceProvider;

  public AppUpdateUseCase_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppConfigsRemoteDataSource> appConfigsRemoteDataSourceProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appConfigsRemoteDataSourceProvider = appConfigsRemoteDataSourceProvider;
  }

  @Override
  public AppUpdateUseCase get() {
    // Every call draws from both providers again, so the use case gets whatever instances their
    // bindings hand out, shared if those bindings are scoped and new ones otherwise.
    return newInstance(preferenceManagerProvider.get(), appConfigsRemoteDataSourceProvider.get());
  }

  public static AppUpdateUseCase_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppConfigsRemoteDataSource> appConfigsRemoteDataSourceProvider) {
    return new AppUpdateUseCase_Factory(preferenceManagerProvider, appConfigsRemoteDataSourceProvider);
  }

  /**
   * Static so callers holding ready dependencies can build the use case without any provider.
   */
  public static AppUpdateUseCase newInstance(PreferenceManager preferenceManager,
      AppConfigsRemoteDataSource appConfigsRemoteDataSource) {
    return new AppUpdateUseCase(preferenceManager, appConfigsRemoteDataSource);
  }
}
