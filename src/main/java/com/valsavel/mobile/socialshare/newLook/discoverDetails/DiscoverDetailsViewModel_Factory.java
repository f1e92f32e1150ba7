/*
 * Builds a DiscoverDetailsViewModel from a DiscoverDetailsUseCase, an FCAnalyticsWrapper, an
 * ErrorDialogDataMapper and an AnalyticsManager. The constructor and create only keep the
 * providers. get requests one value from each and passes the four to newInstance in constructor
 * order.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverDetailsViewModel_Factory implements Factory<DiscoverDetailsViewModel> {
  /**
   * Named discoverDataSourceProvider but typed as a provider of DiscoverDetailsUseCase; its value
   * reaches the view model constructor as the discoverDataSource argument.
   */
  private final Provider<DiscoverDetailsUseCase> discoverDataSourceProvider;

  private final Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider;

  private final Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DiscoverDetailsViewModel_Factory(Provider<DiscoverDetailsUseCase> discoverDataSourceProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.discoverDataSourceProvider = discoverDataSourceProvider;
    this.fcAnalyticsWrapperProvider = fcAnalyticsWrapperProvider;
    this.errorDialogDataMapperProvider = errorDialogDataMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DiscoverDetailsViewModel get() {
    // Nothing is resolved before this call, so a provider that fails shows up here rather than at
    // create; every call returns a new view model.
    return newInstance(discoverDataSourceProvider.get(), fcAnalyticsWrapperProvider.get(), errorDialogDataMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static DiscoverDetailsViewModel_Factory create(Provider<DiscoverDetailsUseCase> discoverDataSourceProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Wraps the providers in a new factory without resolving them.
    return new DiscoverDetailsViewModel_Factory(discoverDataSourceProvider, fcAnalyticsWrapperProvider, errorDialogDataMapperProvider, analyticsManagerProvider);
  }

  /**
   * Direct construction path, with arguments in the same order as the DiscoverDetailsViewModel
   * constructor.
   */
  public static DiscoverDetailsViewModel newInstance(DiscoverDetailsUseCase discoverDataSource, FCAnalyticsWrapper fcAnalyticsWrapper, ErrorDialogDataMapper errorDialogDataMapper, AnalyticsManager analyticsManager) {
    return new DiscoverDetailsViewModel(discoverDataSource, fcAnalyticsWrapper, errorDialogDataMapper, analyticsManager);
  }
}
