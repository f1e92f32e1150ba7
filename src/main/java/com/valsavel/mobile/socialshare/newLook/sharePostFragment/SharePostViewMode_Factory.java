/*
 * Builds SharePostViewMode objects for Dagger from five providers: the SharePostUseCase, two
 * analytics services, the FileDownloadManager and the ErrorDialogDataMapper. The providers are
 * captured unchanged when the factory is created. Each get() then resolves all five and forwards
 * them through newInstance() to the SharePostViewMode constructor, returning a fresh object every
 * time.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;
import com.valsavel.mobile.socialshare.newLook.fileDownloadManager.FileDownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePostViewMode_Factory implements Factory<SharePostViewMode> {
  private final Provider<SharePostUseCase> sharePostUseCaseProvider;

  private final Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider;

  private final Provider<FileDownloadManager> fileDownloadManagerProvider;

  private final Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * No provider is checked here, so a null one goes unnoticed until get() calls it.
   */
  public SharePostViewMode_Factory(Provider<SharePostUseCase> sharePostUseCaseProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.sharePostUseCaseProvider = sharePostUseCaseProvider;
    this.fcAnalyticsWrapperProvider = fcAnalyticsWrapperProvider;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    this.errorDialogDataMapperProvider = errorDialogDataMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SharePostViewMode get() {
    // Resolution follows the constructor's parameter order: use case, FCAnalyticsWrapper, download
    // manager, error mapper, AnalyticsManager. The SharePostUseCase comes from its own provider,
    // so two view models share one only if that provider returns the same object.
    return newInstance(sharePostUseCaseProvider.get(), fcAnalyticsWrapperProvider.get(), fileDownloadManagerProvider.get(), errorDialogDataMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static SharePostViewMode_Factory create(Provider<SharePostUseCase> sharePostUseCaseProvider,
      Provider<FCAnalyticsWrapper> fcAnalyticsWrapperProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider,
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SharePostViewMode_Factory(sharePostUseCaseProvider, fcAnalyticsWrapperProvider, fileDownloadManagerProvider, errorDialogDataMapperProvider, analyticsManagerProvider);
  }

  /**
   * Skips the providers entirely and builds the view model from objects the caller already holds.
   */
  public static SharePostViewMode newInstance(SharePostUseCase sharePostUseCase, FCAnalyticsWrapper fcAnalyticsWrapper, FileDownloadManager fileDownloadManager, ErrorDialogDataMapper errorDialogDataMapper, AnalyticsManager analyticsManager) {
    return new SharePostViewMode(sharePostUseCase, fcAnalyticsWrapper, fileDownloadManager, errorDialogDataMapper, analyticsManager);
  }
}
