/*
 * Builds an InterestsService for Dagger by calling provideInterestsService on a ValsavelApiModule
 * with an AuthWithUserIdInterceptor and an InterestsDeserializer taken from their providers. The
 * constructor and create only store the module and the providers. get resolves both dependencies
 * and hands them to the static helper, which calls the module and rejects a null result. No
 * instance is cached here, so every get reaches the module again.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsDeserializer;
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsService;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AuthWithUserIdInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the InterestsService from ValsavelApiModule. It keeps the module instance because
 * provideInterestsService is an instance method.
 */
public final class ValsavelApiModule_ProvideInterestsServiceFactory implements Factory<InterestsService> {
  private final ValsavelApiModule module;

  private final Provider<AuthWithUserIdInterceptor> authInterceptorProvider;

  private final Provider<InterestsDeserializer> interestsDeserializerProvider;

  public ValsavelApiModule_ProvideInterestsServiceFactory(ValsavelApiModule module,
      Provider<AuthWithUserIdInterceptor> authInterceptorProvider,
      Provider<InterestsDeserializer> interestsDeserializerProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.interestsDeserializerProvider = interestsDeserializerProvider;
  }

  @Override
  public InterestsService get() {
    // Each call asks both providers again and invokes the module again. Two calls can therefore
    // yield two distinct services unless the module itself reuses one.
    return provideInterestsService(module, authInterceptorProvider.get(), interestsDeserializerProvider.get());
  }

  public static ValsavelApiModule_ProvideInterestsServiceFactory create(ValsavelApiModule module,
      Provider<AuthWithUserIdInterceptor> authInterceptorProvider,
      Provider<InterestsDeserializer> interestsDeserializerProvider) {
    return new ValsavelApiModule_ProvideInterestsServiceFactory(module, authInterceptorProvider, interestsDeserializerProvider);
  }

  public static InterestsService provideInterestsService(ValsavelApiModule instance,
      AuthWithUserIdInterceptor authInterceptor, InterestsDeserializer interestsDeserializer) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // since the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideInterestsService(authInterceptor, interestsDeserializer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
