/*
 * Has no dependencies, so every create() returns the same shared factory from the lazy holder.
 * Each get() still calls provideGson and so yields a new Gson.
 */
package com.valsavel.mobile.socialshare.di.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValsavelApiModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static ValsavelApiModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNull(ValsavelApiModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created only when create() first touches this holder, and JVM class initialisation
   * ensures that happens once.
   */
  private static final class InstanceHolder {
    private static final ValsavelApiModule_ProvideGsonFactory INSTANCE = new ValsavelApiModule_ProvideGsonFactory();
  }
}
