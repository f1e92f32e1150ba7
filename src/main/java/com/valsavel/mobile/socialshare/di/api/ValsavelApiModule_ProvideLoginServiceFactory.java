/*
 * Supplies a TokenService by calling provideLoginService on the held ValsavelApiModule with a Gson
 * from gsonProvider. Unlike the interests, lead board, posts and splash factories, no
 * AuthWithUserIdInterceptor is involved.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.tokenRepository.TokenService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideLoginServiceFactory implements Factory<TokenService> {
  private final ValsavelApiModule module;

  private final Provider<Gson> gsonProvider;

  public ValsavelApiModule_ProvideLoginServiceFactory(ValsavelApiModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TokenService get() {
    // The factory type is TokenService although the module method is named provideLoginService, so
    // callers ask for TokenService.
    return provideLoginService(module, gsonProvider.get());
  }

  public static ValsavelApiModule_ProvideLoginServiceFactory create(ValsavelApiModule module,
      Provider<Gson> gsonProvider) {
    return new ValsavelApiModule_ProvideLoginServiceFactory(module, gsonProvider);
  }

  public static TokenService provideLoginService(ValsavelApiModule instance, Gson gson) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNull(instance.provideLoginService(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
