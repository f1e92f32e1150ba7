/*
 * Fills the injected members of an InterestsActivity after the activity exists, since Android
 * creates activities itself and constructor injection cannot be used. The three providers are
 * resolved on each injectMembers call, and their values are written through
 * BaseActivity_MembersInjector's static setters, so the fields being set are the ones the base
 * activity declares.
 */
package com.valsavel.mobile.socialshare.newLook.interests;

import androidx.lifecycle.ViewModelProvider;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InterestsActivity_MembersInjector implements MembersInjector<InterestsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InterestsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on the interface.
   */
  public static MembersInjector<InterestsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InterestsActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(InterestsActivity instance) {
    // Each value comes from a fresh get call at injection time and nothing is cached in this
    // injector, so injecting twice can hand the activity different objects unless the providers
    // are scoped.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
