/*
 * Creates ProfileViewModel instances for Dagger from four providers: error-dialog mapping, two
 * analytics services and the ProfileUseCase. Construction only stores the providers. Each get()
 * resolves them and forwards the results through newInstance() to the ProfileViewModel
 * constructor, so no view model is reused between calls.
 */
package com.valsavel.mobile.socialshare.newLook.profile;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider;

  /**
   * Providers are kept as given with no null check, so a null passed here fails later in get()
   * rather than at construction.
   */
  public ProfileViewModel_Factory(Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider) {
    this.errorDialogDataMapperProvider = errorDialogDataMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.fcAnalyticsWrapperProvider = fcAnalyticsWrapperProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each of the four providers is called once per get(), in the order the constructor declares
    // its parameters. Because all four types differ, passing them in the wrong position would not
    // compile.
    return newInstance(errorDialogDataMapperProvider.get(), analyticsManagerProvider.get(), profileUseCaseProvider.get(), fcAnalyticsWrapperProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider) {
    return new ProfileViewModel_Factory(errorDialogDataMapperProvider, analyticsManagerProvider, profileUseCaseProvider, fcAnalyticsWrapperProvider);
  }

  public static ProfileViewModel newInstance(ErrorDialogDataMapper errorDialogDataMapper, AnalyticsManager analyticsManager, ProfileUseCase profileUseCase, FCAnalyticsWrapper fcAnalyticsWrapper) {
    return new ProfileViewModel(errorDialogDataMapper, analyticsManager, profileUseCase, fcAnalyticsWrapper);
  }
}
