/*
 * Supplies a UserNoAuthService from ValsavelApiModule.provideUserNoAuthService, whose only input
 * is a Gson instance. No AuthWithUserIdInterceptor is passed, in contrast to the posts, interests,
 * lead board and splash factories.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.userRepository.UserNoAuthService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideUserNoAuthServiceFactory implements Factory<UserNoAuthService> {
  private final ValsavelApiModule module;

  private final Provider<Gson> gsonProvider;

  public ValsavelApiModule_ProvideUserNoAuthServiceFactory(ValsavelApiModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserNoAuthService get() {
    // Each get resolves Gson and calls the module once more, and no instance is kept here.
    return provideUserNoAuthService(module, gsonProvider.get());
  }

  public static ValsavelApiModule_ProvideUserNoAuthServiceFactory create(ValsavelApiModule module,
      Provider<Gson> gsonProvider) {
    return new ValsavelApiModule_ProvideUserNoAuthServiceFactory(module, gsonProvider);
  }

  public static UserNoAuthService provideUserNoAuthService(ValsavelApiModule instance, Gson gson) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserNoAuthService(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
