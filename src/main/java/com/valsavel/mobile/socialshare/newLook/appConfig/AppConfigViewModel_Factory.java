/*
 * Creates AppConfigViewModel objects for Dagger from an AppUpdateUseCase and an
 * AppMaintenanceUseCase, each drawn from its own provider only when get() runs. create() just
 * wraps the two providers in a factory, while newInstance builds the view model straight from
 * ready objects; get() feeds newInstance with the providers' current results.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig;

import com.valsavel.mobile.socialshare.newLook.appConfig.maintenance.AppMaintenanceUseCase;
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigViewModel_Factory implements Factory<AppConfigViewModel> {
  private final Provider<AppUpdateUseCase> appUpdateUseCaseProvider;

  private final Provider<AppMaintenanceUseCase> maintenanceUseCaseProvider;

  public AppConfigViewModel_Factory(Provider<AppUpdateUseCase> appUpdateUseCaseProvider,
      Provider<AppMaintenanceUseCase> maintenanceUseCaseProvider) {
    this.appUpdateUseCaseProvider = appUpdateUseCaseProvider;
    this.maintenanceUseCaseProvider = maintenanceUseCaseProvider;
  }

  @Override
  public AppConfigViewModel get() {
    // The update use case is passed first and the maintenance use case second, matching the view
    // model constructor.
    return newInstance(appUpdateUseCaseProvider.get(), maintenanceUseCaseProvider.get());
  }

  public static AppConfigViewModel_Factory create(
      Provider<AppUpdateUseCase> appUpdateUseCaseProvider,
      Provider<AppMaintenanceUseCase> maintenanceUseCaseProvider) {
    return new AppConfigViewModel_Factory(appUpdateUseCaseProvider, maintenanceUseCaseProvider);
  }

  public static AppConfigViewModel newInstance(AppUpdateUseCase appUpdateUseCase,
      AppMaintenanceUseCase maintenanceUseCase) {
    return new AppConfigViewModel(appUpdateUseCase, maintenanceUseCase);
  }
}
