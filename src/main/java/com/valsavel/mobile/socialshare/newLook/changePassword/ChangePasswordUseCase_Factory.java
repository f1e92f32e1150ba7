/*
 * A Dagger factory for ChangePasswordUseCase. It holds providers for the service and the network
 * handler, and on each get it pulls one of each and passes them to the constructor through
 * newInstance. create wraps two providers in a factory, and newInstance builds directly from ready
 * values.
 */
package com.valsavel.mobile.socialshare.newLook.changePassword;

import com.valsavel.mobile.socialshare.newLook.networkHandler.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<ChangePasswordService> changePasswordServiceProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  public ChangePasswordUseCase_Factory(Provider<ChangePasswordService> changePasswordServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    this.changePasswordServiceProvider = changePasswordServiceProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Every get builds a new use case; any reuse comes only from the scope of the providers passed
    // in.
    return newInstance(changePasswordServiceProvider.get(), networkHandlerProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(Provider<ChangePasswordService> changePasswordServiceProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    return new ChangePasswordUseCase_Factory(changePasswordServiceProvider, networkHandlerProvider);
  }

  public static ChangePasswordUseCase newInstance(ChangePasswordService changePasswordService, NetworkHandler networkHandler) {
    return new ChangePasswordUseCase(changePasswordService, networkHandler);
  }
}
