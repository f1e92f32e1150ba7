/*
 * Provides a PasswordRequirementsDeserialiser by passing the App from appProvider to
 * ValsavelApiModule's static factory method. get and the static helper form a two-step path: get
 * resolves the App, and the helper calls the module and null-checks the result.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.App;
import com.valsavel.mobile.socialshare.newLook.changePassword.PasswordRequirementsDeserialiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no module instance because providePasswordRequirementsDeserialiser is static on
 * ValsavelApiModule. Only the App is needed.
 */
public final class ValsavelApiModule_ProvidePasswordRequirementsDeserialiserFactory implements Factory<PasswordRequirementsDeserialiser> {
  private final Provider<App> appProvider;

  public ValsavelApiModule_ProvidePasswordRequirementsDeserialiserFactory(
      Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PasswordRequirementsDeserialiser get() {
    // The module method runs on every get, so any caching must come from outside this factory.
    return providePasswordRequirementsDeserialiser(appProvider.get());
  }

  public static ValsavelApiModule_ProvidePasswordRequirementsDeserialiserFactory create(
      Provider<App> appProvider) {
    return new ValsavelApiModule_ProvidePasswordRequirementsDeserialiserFactory(appProvider);
  }

  public static PasswordRequirementsDeserialiser providePasswordRequirementsDeserialiser(
      App app) {
    // A null return from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ValsavelApiModule.providePasswordRequirementsDeserialiser(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
