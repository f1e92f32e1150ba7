/*
 * Fills three fields of an already constructed BaseActivity: its ViewModelProvider.Factory, its
 * DispatchingAndroidInjector and its AnalyticsManager. Android creates the activity, not Dagger,
 * so these values cannot arrive through a constructor and are assigned straight into its fields,
 * which must therefore be visible to this package. injectMembers pulls one value from each
 * provider and hands it to the matching static setter.
 */
package com.valsavel.mobile.socialshare.newLook.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The type parameters only carry the activity's view model and view binding types through, so one
 * injector class serves any BaseActivity subclass.
 */
public final class BaseActivity_MembersInjector<T extends BaseViewModel, VB extends ViewBinding> implements MembersInjector<BaseActivity<T, VB>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static <T extends BaseViewModel, VB extends ViewBinding> MembersInjector<BaseActivity<T, VB>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseActivity_MembersInjector<T, VB>(viewModelFactoryProvider, androidInjectorProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T, VB> instance) {
    // Each provider is queried once per injectMembers call; until that call the three fields stay
    // unset, so an activity must be injected before it uses its view model factory or analytics
    // manager.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static <T extends BaseViewModel, VB extends ViewBinding> void injectViewModelFactory(
      BaseActivity<T, VB> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <T extends BaseViewModel, VB extends ViewBinding> void injectAndroidInjector(
      BaseActivity<T, VB> instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static <T extends BaseViewModel, VB extends ViewBinding> void injectAnalyticsManager(
      BaseActivity<T, VB> instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
