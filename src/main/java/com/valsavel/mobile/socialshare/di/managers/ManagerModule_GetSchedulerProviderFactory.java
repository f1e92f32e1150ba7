/*
 * Dagger factory for the SchedulerProvider binding. Because it has no dependencies, a single
 * shared factory instance serves every caller.
 */
package com.valsavel.mobile.socialshare.di.managers;

import com.valsavel.mobile.socialshare.utils.schedulers.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_GetSchedulerProviderFactory implements Factory<SchedulerProvider> {
  @Override
  public SchedulerProvider get() {
    return getSchedulerProvider();
  }

  public static ManagerModule_GetSchedulerProviderFactory create() {
    // The holder class is initialised on its first use, so the shared factory is created lazily
    // and the JVM makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerProvider getSchedulerProvider() {
    // Each call builds a new SchedulerProviderImpl through the module and rejects a null one.
    return Preconditions.checkNotNull(ManagerModule.getSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ManagerModule_GetSchedulerProviderFactory INSTANCE = new ManagerModule_GetSchedulerProviderFactory();
  }
}
