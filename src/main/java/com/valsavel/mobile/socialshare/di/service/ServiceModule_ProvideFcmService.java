/*
 * Connects FcmService to Dagger-Android injection by declaring a subcomponent for it and adding
 * that subcomponent's factory to the injector map, keyed by the service class. When the service
 * asks to be injected, the dispatching injector finds this factory by class and builds the
 * subcomponent that injects it.
 */
package com.valsavel.mobile.socialshare.di.service;

import com.valsavel.mobile.socialshare.newLook.notifications.FcmService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_ProvideFcmService.FcmServiceSubcomponent.class)
public abstract class ServiceModule_ProvideFcmService {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed.
   */
  private ServiceModule_ProvideFcmService() {}

  @Binds
  @IntoMap
  @ClassKey(FcmService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FcmServiceSubcomponent.Factory builder);

  /**
   * Subcomponent that injects a single FcmService; its Factory builds one for the service instance
   * passed in.
   */
  @Subcomponent
  public interface FcmServiceSubcomponent extends AndroidInjector<FcmService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FcmService> {}
  }
}
