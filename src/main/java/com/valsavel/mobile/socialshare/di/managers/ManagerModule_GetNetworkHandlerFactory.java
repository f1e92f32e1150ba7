/*
 * Dagger factory for the NetworkHandler binding: each get() fetches the App from its provider and
 * builds a handler through ManagerModule.getNetworkHandler.
 */
package com.valsavel.mobile.socialshare.di.managers;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_GetNetworkHandlerFactory implements Factory<NetworkHandler> {
  private final Provider<App> appProvider;

  public ManagerModule_GetNetworkHandlerFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NetworkHandler get() {
    // Calls the module method afresh on every call; this class caches nothing.
    return getNetworkHandler(appProvider.get());
  }

  public static ManagerModule_GetNetworkHandlerFactory create(Provider<App> appProvider) {
    return new ManagerModule_GetNetworkHandlerFactory(appProvider);
  }

  public static NetworkHandler getNetworkHandler(App app) {
    // A null result from the module throws here, since the provider is not declared @Nullable.
    return Preconditions.checkNotNull(ManagerModule.getNetworkHandler(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
