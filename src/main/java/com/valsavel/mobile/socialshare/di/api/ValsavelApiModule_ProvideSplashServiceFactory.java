/*
 * Builds the UserService by calling provideSplashService on the module with a Gson and an
 * AuthWithUserIdInterceptor. The service type is UserService, though the module and helper methods
 * carry the splash name, so injection sites request UserService. get resolves the providers, and
 * the static helper makes the module call and the null check.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AuthWithUserIdInterceptor;
import com.valsavel.mobile.socialshare.newLook.userRepository.UserService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideSplashServiceFactory implements Factory<UserService> {
  private final ValsavelApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthWithUserIdInterceptor> idInterceptorProvider;

  public ValsavelApiModule_ProvideSplashServiceFactory(ValsavelApiModule module,
      Provider<Gson> gsonProvider, Provider<AuthWithUserIdInterceptor> idInterceptorProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.idInterceptorProvider = idInterceptorProvider;
  }

  @Override
  public UserService get() {
    // Gson is passed before the interceptor, matching the parameter order of provideSplashService.
    return provideSplashService(module, gsonProvider.get(), idInterceptorProvider.get());
  }

  public static ValsavelApiModule_ProvideSplashServiceFactory create(ValsavelApiModule module,
      Provider<Gson> gsonProvider, Provider<AuthWithUserIdInterceptor> idInterceptorProvider) {
    return new ValsavelApiModule_ProvideSplashServiceFactory(module, gsonProvider, idInterceptorProvider);
  }

  public static UserService provideSplashService(ValsavelApiModule instance, Gson gson,
      AuthWithUserIdInterceptor idInterceptor) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideSplashService(gson, idInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
