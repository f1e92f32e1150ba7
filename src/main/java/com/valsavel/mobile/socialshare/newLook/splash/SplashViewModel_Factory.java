/*
 * Supplies SplashViewModel to Dagger from providers of the splash use case, AnalyticsManager,
 * ErrorDialogDataMapper and FCAnalyticsWrapper. Construction and create() only keep the four
 * providers, and resolving them waits for get().
 */
package com.valsavel.mobile.socialshare.newLook.splash;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashUseCase> splashUseCaseProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider;

  private final Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider;

  public SplashViewModel_Factory(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider) {
    this.splashUseCaseProvider = splashUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDialogDataMapperProvider = errorDialogDataMapperProvider;
    this.fcAnalyticsWrapperProvider = fcAnalyticsWrapperProvider;
  }

  @Override
  public SplashViewModel get() {
    // Reads each of the four providers once per call, in constructor-parameter order, and returns
    // a new view model every time; whether the view models share a use case or analytics object
    // depends only on how those providers are scoped.
    return newInstance(splashUseCaseProvider.get(), analyticsManagerProvider.get(), errorDialogDataMapperProvider.get(), fcAnalyticsWrapperProvider.get());
  }

  /**
   * Static equivalent of the constructor; it neither checks the providers for null nor reads them.
   */
  public static SplashViewModel_Factory create(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider) {
    return new SplashViewModel_Factory(splashUseCaseProvider, analyticsManagerProvider, errorDialogDataMapperProvider, fcAnalyticsWrapperProvider);
  }

  public static SplashViewModel newInstance(SplashUseCase splashUseCase, AnalyticsManager analyticsManager, ErrorDialogDataMapper errorDialogDataMapper, FCAnalyticsWrapper fcAnalyticsWrapper) {
    // Passes the arguments to the SplashViewModel constructor unchanged and in the same order;
    // get() and direct callers share this path.
    return new SplashViewModel(splashUseCase, analyticsManager, errorDialogDataMapper, fcAnalyticsWrapper);
  }
}
