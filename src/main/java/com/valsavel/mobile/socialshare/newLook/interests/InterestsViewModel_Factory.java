/*
 * Builds InterestsViewModel instances from four dependencies: the interests use case, an
 * FCAnalyticsWrapper, the error dialog mapper and the analytics manager. create stores the four
 * providers. get resolves each of them once per call, in the constructor's order, and passes them
 * to newInstance, which runs the constructor with no further setup.
 */
package com.valsavel.mobile.socialshare.newLook.interests;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsViewModel_Factory implements Factory<InterestsViewModel> {
  private final Provider<InterestsUseCase> interestsUseCaseProvider;

  private final Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider;

  private final Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InterestsViewModel_Factory(Provider<InterestsUseCase> interestsUseCaseProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.interestsUseCaseProvider = interestsUseCaseProvider;
    this.fcAnalyticsWrapperProvider = fcAnalyticsWrapperProvider;
    this.errorDialogDataMapperProvider = errorDialogDataMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public InterestsViewModel get() {
    // Each call resolves all four providers and builds a separate view model. This factory keeps
    // no instance, so repeated get calls never return the same object.
    return newInstance(interestsUseCaseProvider.get(), fcAnalyticsWrapperProvider.get(), errorDialogDataMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static InterestsViewModel_Factory create(
      Provider<InterestsUseCase> interestsUseCaseProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InterestsViewModel_Factory(interestsUseCaseProvider, fcAnalyticsWrapperProvider, errorDialogDataMapperProvider, analyticsManagerProvider);
  }

  /**
   * Static entry point that takes already resolved dependencies, for callers that hold the objects
   * themselves rather than providers.
   */
  public static InterestsViewModel newInstance(InterestsUseCase interestsUseCase,
      FCAnalyticsWrapper fcAnalyticsWrapper, ErrorDialogDataMapper errorDialogDataMapper,
      AnalyticsManager analyticsManager) {
    return new InterestsViewModel(interestsUseCase, fcAnalyticsWrapper, errorDialogDataMapper, analyticsManager);
  }
}
