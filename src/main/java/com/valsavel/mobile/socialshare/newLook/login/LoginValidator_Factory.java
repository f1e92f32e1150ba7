/*
 * Supplies LoginValidator objects to Dagger, each built around the ResourceManager the provider
 * returns at request time; get() yields a new validator per call, and newInstance() builds one
 * directly from a ResourceManager already in hand.
 */
package com.valsavel.mobile.socialshare.newLook.login;

import com.valsavel.mobile.socialshare.newLook.resourceManager.ResourceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginValidator_Factory implements Factory<LoginValidator> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public LoginValidator_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public LoginValidator get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static LoginValidator_Factory create(Provider<ResourceManager> resourceManagerProvider) {
    return new LoginValidator_Factory(resourceManagerProvider);
  }

  public static LoginValidator newInstance(ResourceManager resourceManager) {
    return new LoginValidator(resourceManager);
  }
}
