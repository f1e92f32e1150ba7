/*
 * Builds ErrorDialogDataMapper instances for the Dagger graph. create wraps a ResourceManager
 * provider, and each get call pulls a ResourceManager from it and passes it to newInstance, which
 * calls the constructor directly.
 */
package com.valsavel.mobile.socialshare.newLook.errorDialog;

import com.valsavel.mobile.socialshare.newLook.resourceManager.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorDialogDataMapper_Factory implements Factory<ErrorDialogDataMapper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public ErrorDialogDataMapper_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ErrorDialogDataMapper get() {
    // A new mapper is built on every call; whether the ResourceManager is shared depends on how
    // its own provider is scoped.
    return newInstance(resourceManagerProvider.get());
  }

  public static ErrorDialogDataMapper_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new ErrorDialogDataMapper_Factory(resourceManagerProvider);
  }

  public static ErrorDialogDataMapper newInstance(ResourceManager resourceManager) {
    return new ErrorDialogDataMapper(resourceManager);
  }
}
