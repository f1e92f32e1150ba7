/*
 * Supplies DiscoverService to Dagger from a module instance and three providers. get() resolves
 * the auth interceptor, the response deserialiser and the entity deserialiser. It then calls the
 * static helper, which invokes the module's instance method and checks the result for null. The
 * provider order follows the module method's parameter order. Swapping the two deserialiser
 * providers would not compile, because their types differ. Nothing is cached here, so
 * single-instance behaviour comes from outside this factory.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverDeserializer;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverEntityDeserialiser;
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverService;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AuthWithUserIdInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideDiscoverServiceFactory implements Factory<DiscoverService> {
  /**
   * Needed because provideDiscoverService is an instance method on the module.
   */
  private final ValsavelApiModule module;

  private final Provider<AuthWithUserIdInterceptor> authInterceptorProvider;

  private final Provider<DiscoverDeserializer> discoverDeserializerProvider;

  private final Provider<DiscoverEntityDeserialiser> entityDeserialiserProvider;

  public ValsavelApiModule_ProvideDiscoverServiceFactory(ValsavelApiModule module,
      Provider<AuthWithUserIdInterceptor> authInterceptorProvider,
      Provider<DiscoverDeserializer> discoverDeserializerProvider,
      Provider<DiscoverEntityDeserialiser> entityDeserialiserProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.discoverDeserializerProvider = discoverDeserializerProvider;
    this.entityDeserialiserProvider = entityDeserialiserProvider;
  }

  @Override
  public DiscoverService get() {
    // All three providers are queried on every call, in the same order as the module method's
    // parameters.
    return provideDiscoverService(module, authInterceptorProvider.get(), discoverDeserializerProvider.get(), entityDeserialiserProvider.get());
  }

  public static ValsavelApiModule_ProvideDiscoverServiceFactory create(ValsavelApiModule module,
      Provider<AuthWithUserIdInterceptor> authInterceptorProvider,
      Provider<DiscoverDeserializer> discoverDeserializerProvider,
      Provider<DiscoverEntityDeserialiser> entityDeserialiserProvider) {
    return new ValsavelApiModule_ProvideDiscoverServiceFactory(module, authInterceptorProvider, discoverDeserializerProvider, entityDeserialiserProvider);
  }

  public static DiscoverService provideDiscoverService(ValsavelApiModule instance,
      AuthWithUserIdInterceptor authInterceptor, DiscoverDeserializer discoverDeserializer,
      DiscoverEntityDeserialiser entityDeserialiser) {
    // Throws NullPointerException with this message if the module returns null, since the binding
    // is not @Nullable.
    return Preconditions.checkNotNull(instance.provideDiscoverService(authInterceptor, discoverDeserializer, entityDeserialiser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
