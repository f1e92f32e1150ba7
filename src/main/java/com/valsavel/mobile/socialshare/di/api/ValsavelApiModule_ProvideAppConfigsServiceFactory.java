/*
 * Lets Dagger get AppConfigsService from a ValsavelApiModule instance. get() draws a Gson from its
 * provider on every call and passes it to the module's instance method. The static helper turns a
 * null result into an error. The factory caches nothing itself.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.appConfig.AppConfigsService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideAppConfigsServiceFactory implements Factory<AppConfigsService> {
  /**
   * Held because provideAppConfigsService is an instance method on the module.
   */
  private final ValsavelApiModule module;

  private final Provider<Gson> gsonProvider;

  public ValsavelApiModule_ProvideAppConfigsServiceFactory(ValsavelApiModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppConfigsService get() {
    return provideAppConfigsService(module, gsonProvider.get());
  }

  public static ValsavelApiModule_ProvideAppConfigsServiceFactory create(ValsavelApiModule module,
      Provider<Gson> gsonProvider) {
    return new ValsavelApiModule_ProvideAppConfigsServiceFactory(module, gsonProvider);
  }

  public static AppConfigsService provideAppConfigsService(ValsavelApiModule instance, Gson gson) {
    // Throws NullPointerException with this message if the module returns null, because the
    // provider is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideAppConfigsService(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
