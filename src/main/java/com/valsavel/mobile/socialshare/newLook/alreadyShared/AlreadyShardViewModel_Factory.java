/*
 * Dagger factory for AlreadyShardViewModel. It holds providers for an error-dialog mapper, an
 * analytics manager and a DiscoverUseCase. Each get() resolves all three and passes them to
 * newInstance, which calls the constructor, so every call builds a separate view model. The
 * DiscoverUseCase comes from the discover package, so this screen's data access shares that use
 * case type with the discover screen.
 */
package com.valsavel.mobile.socialshare.newLook.alreadyShared;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverUseCase;
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlreadyShardViewModel_Factory implements Factory<AlreadyShardViewModel> {
  private final Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The one dependency this view model has beyond the About view model: the use case from the
   * discover package.
   */
  private final Provider<DiscoverUseCase> discoverUseCaseProvider;

  public AlreadyShardViewModel_Factory(
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DiscoverUseCase> discoverUseCaseProvider) {
    this.errorDialogDataMapperProvider = errorDialogDataMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.discoverUseCaseProvider = discoverUseCaseProvider;
  }

  @Override
  public AlreadyShardViewModel get() {
    // Providers are read left to right, matching the constructor order of error mapper, analytics
    // manager, use case.
    return newInstance(errorDialogDataMapperProvider.get(), analyticsManagerProvider.get(), discoverUseCaseProvider.get());
  }

  public static AlreadyShardViewModel_Factory create(
      Provider<ErrorDialogDataMapper> errorDialogDataMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DiscoverUseCase> discoverUseCaseProvider) {
    return new AlreadyShardViewModel_Factory(errorDialogDataMapperProvider, analyticsManagerProvider, discoverUseCaseProvider);
  }

  public static AlreadyShardViewModel newInstance(
      ErrorDialogDataMapper errorDialogDataMapper, AnalyticsManager analyticsManager,
      DiscoverUseCase discoverUseCase) {
    // Skips the providers entirely, so callers must supply all three already-built dependencies.
    return new AlreadyShardViewModel(errorDialogDataMapper, analyticsManager, discoverUseCase);
  }
}
