/*
 * Builds ChangePasswordViewModel for the dependency graph from three providers: the error dialog
 * mapper, the change-password use case and the analytics manager. On each call, get asks each
 * provider once, in constructor order, and passes the results to newInstance. create is the static
 * way to wrap the providers.
 */
package com.valsavel.mobile.socialshare.newLook.changePassword;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ChangePasswordViewModel_Factory(Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.errorDialogDataMapperProvider = errorDialogDataMapperProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Nothing is cached here, so each call returns a new view model holding whatever instances the
    // providers supply at that moment.
    return newInstance(errorDialogDataMapperProvider.get(), changePasswordUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ChangePasswordViewModel_Factory create(Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChangePasswordViewModel_Factory(errorDialogDataMapperProvider, changePasswordUseCaseProvider, analyticsManagerProvider);
  }

  /**
   * The parameter order must match the ChangePasswordViewModel constructor, which get and any
   * direct caller rely on.
   */
  public static ChangePasswordViewModel newInstance(ErrorDialogDataMapper errorDialogDataMapper, ChangePasswordUseCase changePasswordUseCase, AnalyticsManager analyticsManager) {
    return new ChangePasswordViewModel(errorDialogDataMapper, changePasswordUseCase, analyticsManager);
  }
}
