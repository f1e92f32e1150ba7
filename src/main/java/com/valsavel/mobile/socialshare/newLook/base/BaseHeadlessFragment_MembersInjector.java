/*
 * Injects the ViewModelProvider.Factory into a BaseHeadlessFragment by assigning its
 * viewModelFactory field, since the fragment is not built through a constructor Dagger controls.
 */
package com.valsavel.mobile.socialshare.newLook.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHeadlessFragment_MembersInjector implements MembersInjector<BaseHeadlessFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseHeadlessFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseHeadlessFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseHeadlessFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseHeadlessFragment instance) {
    // The factory is obtained from the provider on each injection, and the field stays unset until
    // this runs, so the fragment must be injected before it creates view models.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseHeadlessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
