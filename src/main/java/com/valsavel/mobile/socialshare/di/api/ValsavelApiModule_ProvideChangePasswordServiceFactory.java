/*
 * Supplies ChangePasswordService to Dagger. get() resolves the interceptor and the
 * password-requirements deserialiser from their providers. It passes them, with the held module,
 * to the static helper, which calls the module's instance method and rejects null. The arguments
 * go in the module method's parameter order: interceptor first, then deserialiser. The factory
 * keeps no result, so each get() builds a new service unless something above it caches.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordService;
import com.valsavel.mobile.socialshare.newLook.changePassword.PasswordRequirementsDeserialiser;
import com.valsavel.mobile.socialshare.newLook.userIdInterceptor.AuthWithUserIdInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValsavelApiModule_ProvideChangePasswordServiceFactory implements Factory<ChangePasswordService> {
  /**
   * Required because provideChangePasswordService is an instance method and cannot be called
   * statically.
   */
  private final ValsavelApiModule module;

  private final Provider<AuthWithUserIdInterceptor> idInterceptorProvider;

  private final Provider<PasswordRequirementsDeserialiser> passwordRequirementsDeserialiserProvider;

  public ValsavelApiModule_ProvideChangePasswordServiceFactory(ValsavelApiModule module,
      Provider<AuthWithUserIdInterceptor> idInterceptorProvider,
      Provider<PasswordRequirementsDeserialiser> passwordRequirementsDeserialiserProvider) {
    this.module = module;
    this.idInterceptorProvider = idInterceptorProvider;
    this.passwordRequirementsDeserialiserProvider = passwordRequirementsDeserialiserProvider;
  }

  @Override
  public ChangePasswordService get() {
    // Both providers are queried on every call. Whether that yields new or shared dependencies
    // depends only on how their own bindings are scoped.
    return provideChangePasswordService(module, idInterceptorProvider.get(), passwordRequirementsDeserialiserProvider.get());
  }

  public static ValsavelApiModule_ProvideChangePasswordServiceFactory create(
      ValsavelApiModule module, Provider<AuthWithUserIdInterceptor> idInterceptorProvider,
      Provider<PasswordRequirementsDeserialiser> passwordRequirementsDeserialiserProvider) {
    return new ValsavelApiModule_ProvideChangePasswordServiceFactory(module, idInterceptorProvider, passwordRequirementsDeserialiserProvider);
  }

  public static ChangePasswordService provideChangePasswordService(ValsavelApiModule instance,
      AuthWithUserIdInterceptor idInterceptor,
      PasswordRequirementsDeserialiser passwordRequirementsDeserialiser) {
    // The module's result is checked here, so a null service fails at injection with a
    // NullPointerException rather than later at a call site.
    return Preconditions.checkNotNull(instance.provideChangePasswordService(idInterceptor, passwordRequirementsDeserialiser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
