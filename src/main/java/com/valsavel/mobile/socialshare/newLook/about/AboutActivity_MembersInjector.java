/*
 * Dagger members injector that fills the fields AboutActivity inherits from its base activity. It
 * keeps three providers given at construction. On each injectMembers call it takes a value from
 * each provider and passes it to a static setter on BaseActivity_MembersInjector, in the order
 * view-model factory, Android injector, analytics manager.
 */
package com.valsavel.mobile.socialshare.newLook.about;

import androidx.lifecycle.ViewModelProvider;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  /**
   * Per ViewModelModule, this provider resolves to ValsavelViewModelFactory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AboutActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor; swapping two arguments of
   * the same type would not be caught by the compiler only if their types matched, which here they
   * do not.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AboutActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, analyticsManagerProvider);
  }

  /**
   * Sets no fields declared on AboutActivity itself; the three shown setters are the whole
   * injection.
   */
  @Override
  public void injectMembers(AboutActivity instance) {
    // get() is called anew for every injection, so whether instances are shared is decided by the
    // provider, not here.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
