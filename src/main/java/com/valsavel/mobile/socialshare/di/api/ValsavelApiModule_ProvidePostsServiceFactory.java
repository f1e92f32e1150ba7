/*
 * Creates the PostService from ValsavelApiModule.providePostsService using an
 * AuthWithUserIdInterceptor and an ApiKeyManager. The constructor and create only store the module
 * and the two providers, and nothing is resolved until get runs. get then pulls one instance from
 * each provider and delegates to the static providePostsService, which invokes the module and
 * refuses a null result.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager;
import com.valsavel.mobile.socialshare.newLook.postRepository.PostService;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AuthWithUserIdInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvidePostsServiceFactory implements Factory<PostService> {
  private final ValsavelApiModule module;

  private final Provider<AuthWithUserIdInterceptor> authInterceptorProvider;

  private final Provider<ApiKeyManager> apiKeyManagerProvider;

  public ValsavelApiModule_ProvidePostsServiceFactory(ValsavelApiModule module,
      Provider<AuthWithUserIdInterceptor> authInterceptorProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.apiKeyManagerProvider = apiKeyManagerProvider;
  }

  @Override
  public PostService get() {
    // Both providers are queried on every call. A provider that is itself unscoped therefore hands
    // out a new interceptor or key manager each time.
    return providePostsService(module, authInterceptorProvider.get(), apiKeyManagerProvider.get());
  }

  public static ValsavelApiModule_ProvidePostsServiceFactory create(ValsavelApiModule module,
      Provider<AuthWithUserIdInterceptor> authInterceptorProvider,
      Provider<ApiKeyManager> apiKeyManagerProvider) {
    return new ValsavelApiModule_ProvidePostsServiceFactory(module, authInterceptorProvider, apiKeyManagerProvider);
  }

  public static PostService providePostsService(ValsavelApiModule instance,
      AuthWithUserIdInterceptor authInterceptor, ApiKeyManager apiKeyManager) {
    // A null from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providePostsService(authInterceptor, apiKeyManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
