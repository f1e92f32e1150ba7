/*
 * Dagger factory for the PreferenceManager binding: get() resolves the App through the injected
 * provider and passes it to ManagerModule.getPreferenceManager.
 */
package com.valsavel.mobile.socialshare.di.managers;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_GetPreferenceManagerFactory implements Factory<PreferenceManager> {
  private final Provider<App> appProvider;

  public ManagerModule_GetPreferenceManagerFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PreferenceManager get() {
    // Builds a new PreferenceManager on each call; this factory keeps none.
    return getPreferenceManager(appProvider.get());
  }

  public static ManagerModule_GetPreferenceManagerFactory create(Provider<App> appProvider) {
    return new ManagerModule_GetPreferenceManagerFactory(appProvider);
  }

  public static PreferenceManager getPreferenceManager(App app) {
    // Rejects a null result from the module, because the binding may not be null.
    return Preconditions.checkNotNull(ManagerModule.getPreferenceManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
