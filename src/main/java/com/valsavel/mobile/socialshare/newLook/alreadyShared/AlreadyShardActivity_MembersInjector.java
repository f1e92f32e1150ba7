/*
 * Dagger members injector for AlreadyShardActivity with the same shape as the About injector. It
 * stores providers for the view-model factory, the Android injector and the analytics manager.
 * injectMembers hands a value from each provider to the matching static setter on
 * BaseActivity_MembersInjector. Those fields belong to the base activity, so the activity class
 * adds no injected fields of its own here.
 */
package com.valsavel.mobile.socialshare.newLook.alreadyShared;

import androidx.lifecycle.ViewModelProvider;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AlreadyShardActivity_MembersInjector implements MembersInjector<AlreadyShardActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AlreadyShardActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AlreadyShardActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // create() and the constructor take the providers in the same order that injectMembers uses
    // them.
    return new AlreadyShardActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AlreadyShardActivity instance) {
    // The factory injected here is what the activity uses to obtain AlreadyShardViewModel from the
    // ViewModelModule map.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each call to get() happens at injection time, so a provider that throws stops injection
    // partway, after the earlier fields are already set.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
