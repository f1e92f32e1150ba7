/*
 * Builds a DiscoverViewModel from a DiscoverUseCase, an FCAnalyticsWrapper, a FileDownloadManager,
 * an ErrorDialogDataMapper and an AnalyticsManager. The providers stay unresolved until get, which
 * pulls one value from each in constructor order and hands them to newInstance. create and the
 * public constructor do the same thing.
 */
package com.valsavel.mobile.socialshare.newLook.discover;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;
import com.valsavel.mobile.socialshare.newLook.fileDownloadManager.FileDownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  /**
   * Read only inside get. If this provider builds fresh instances, each view model gets its own
   * use case and, with it, the use case's own dependencies.
   */
  private final Provider<DiscoverUseCase> discoverUseCaseProvider;

  private final Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider;

  private final Provider<FileDownloadManager> fileDownloadManagerProvider;

  private final Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the five providers as given; the order of the parameters matches the order in which get
   * reads them.
   */
  public DiscoverViewModel_Factory(Provider<DiscoverUseCase> discoverUseCaseProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.discoverUseCaseProvider = discoverUseCaseProvider;
    this.fcAnalyticsWrapperProvider = fcAnalyticsWrapperProvider;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    this.errorDialogDataMapperProvider = errorDialogDataMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DiscoverViewModel get() {
    // Providers are read left to right in the constructor's parameter order. A provider that
    // throws stops construction before any view model exists.
    return newInstance(discoverUseCaseProvider.get(), fcAnalyticsWrapperProvider.get(), fileDownloadManagerProvider.get(), errorDialogDataMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static DiscoverViewModel_Factory create(Provider<DiscoverUseCase> discoverUseCaseProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Creates a new factory around the providers; nothing is resolved here.
    return new DiscoverViewModel_Factory(discoverUseCaseProvider, fcAnalyticsWrapperProvider, fileDownloadManagerProvider, errorDialogDataMapperProvider, analyticsManagerProvider);
  }

  public static DiscoverViewModel newInstance(DiscoverUseCase discoverUseCase, FCAnalyticsWrapper fcAnalyticsWrapper, FileDownloadManager fileDownloadManager, ErrorDialogDataMapper errorDialogDataMapper, AnalyticsManager analyticsManager) {
    // Direct path for callers that already hold all five dependencies.
    return new DiscoverViewModel(discoverUseCase, fcAnalyticsWrapper, fileDownloadManager, errorDialogDataMapper, analyticsManager);
  }
}
