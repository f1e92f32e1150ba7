/*
 * Dagger factory for AboutViewModel. Each get() draws an ErrorDialogDataMapper and an
 * AnalyticsManager from its providers and passes them to newInstance, which calls the constructor,
 * so every call yields a new view model. Dagger uses this factory for the About entry that
 * ViewModelModule places in the view-model map.
 */
package com.valsavel.mobile.socialshare.newLook.about;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<ErrorDialogDataMapper> errorMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AboutViewModel_Factory(Provider<ErrorDialogDataMapper> errorMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.errorMapperProvider = errorMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AboutViewModel get() {
    // Arguments are passed in constructor order, error mapper first, then analytics manager.
    return newInstance(errorMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<ErrorDialogDataMapper> errorMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AboutViewModel_Factory(errorMapperProvider, analyticsManagerProvider);
  }

  /**
   * Builds the view model from already-resolved arguments, bypassing the providers.
   */
  public static AboutViewModel newInstance(ErrorDialogDataMapper errorMapper,
      AnalyticsManager analyticsManager) {
    return new AboutViewModel(errorMapper, analyticsManager);
  }
}
