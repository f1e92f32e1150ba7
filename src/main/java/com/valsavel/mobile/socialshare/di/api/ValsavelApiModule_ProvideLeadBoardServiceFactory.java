/*
 * Produces a LeadBoardService for Dagger from ValsavelApiModule, feeding it an
 * AuthWithUserIdInterceptor and a Gson instance. get resolves both dependencies from their
 * providers and passes them to the static provideLeadBoardService, which holds the module call and
 * the null check. The constructor and create only store the module and the providers.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.postRepository.LeadBoardService;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AuthWithUserIdInterceptor;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideLeadBoardServiceFactory implements Factory<LeadBoardService> {
  private final ValsavelApiModule module;

  private final Provider<AuthWithUserIdInterceptor> authInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  public ValsavelApiModule_ProvideLeadBoardServiceFactory(ValsavelApiModule module,
      Provider<AuthWithUserIdInterceptor> authInterceptorProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LeadBoardService get() {
    // Arguments are resolved in the order the module method takes them: interceptor first, then
    // Gson.
    return provideLeadBoardService(module, authInterceptorProvider.get(), gsonProvider.get());
  }

  public static ValsavelApiModule_ProvideLeadBoardServiceFactory create(ValsavelApiModule module,
      Provider<AuthWithUserIdInterceptor> authInterceptorProvider, Provider<Gson> gsonProvider) {
    return new ValsavelApiModule_ProvideLeadBoardServiceFactory(module, authInterceptorProvider, gsonProvider);
  }

  public static LeadBoardService provideLeadBoardService(ValsavelApiModule instance,
      AuthWithUserIdInterceptor authInterceptor, Gson gson) {
    // A null from the module becomes a NullPointerException here rather than reaching an injection
    // site.
    return Preconditions.checkNotNull(instance.provideLeadBoardService(authInterceptor, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
