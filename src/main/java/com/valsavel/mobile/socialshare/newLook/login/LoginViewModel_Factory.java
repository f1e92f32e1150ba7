/*
 * Supplies LoginViewModel objects to Dagger from five providers: the login use case, the
 * validator, the analytics wrapper, the error dialog mapper and the analytics manager. The
 * constructor and create() just store them; get() resolves each in that order and hands the values
 * to newInstance(), which calls the LoginViewModel constructor. Every get() builds a new view
 * model, and its dependencies are new or shared as their own providers decide.
 */
package com.valsavel.mobile.socialshare.newLook.login;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LoginValidator> loginValidatorProvider;

  private final Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider;

  private final Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginValidator> loginValidatorProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.loginValidatorProvider = loginValidatorProvider;
    this.fcAnalyticsWrapperProvider = fcAnalyticsWrapperProvider;
    this.errorDialogDataMapperProvider = errorDialogDataMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // A provider that throws aborts the build; the providers listed before it have already been
    // resolved by then.
    return newInstance(loginUseCaseProvider.get(), loginValidatorProvider.get(), fcAnalyticsWrapperProvider.get(), errorDialogDataMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginValidator> loginValidatorProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, loginValidatorProvider, fcAnalyticsWrapperProvider, errorDialogDataMapperProvider, analyticsManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold all five values; the argument order
   * matches the LoginViewModel constructor.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase, LoginValidator loginValidator, FCAnalyticsWrapper fcAnalyticsWrapper, ErrorDialogDataMapper errorDialogDataMapper, AnalyticsManager analyticsManager) {
    return new LoginViewModel(loginUseCase, loginValidator, fcAnalyticsWrapper, errorDialogDataMapper, analyticsManager);
  }
}
