/*
 * Dagger factory for the ResourceManager binding: get() takes the App from its provider and hands
 * it to ManagerModule.getResourceManager, which wraps it in an AndroidResourceManager.
 */
package com.valsavel.mobile.socialshare.di.managers;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.resourceManager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_GetResourceManagerFactory implements Factory<ResourceManager> {
  private final Provider<App> appProvider;

  public ManagerModule_GetResourceManagerFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ResourceManager get() {
    // Creates a new instance on each call; this class does not cache it.
    return getResourceManager(appProvider.get());
  }

  public static ManagerModule_GetResourceManagerFactory create(Provider<App> appProvider) {
    return new ManagerModule_GetResourceManagerFactory(appProvider);
  }

  public static ResourceManager getResourceManager(App app) {
    // Throws with this message if the module returns null, because the binding is non-nullable.
    return Preconditions.checkNotNull(ManagerModule.getResourceManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
