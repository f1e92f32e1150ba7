/*
 * Binds the AlreadyShardActivitySubcomponent.Factory into the map of AndroidInjector factories
 * under the AlreadyShardActivity class key, letting dagger.android look it up to inject that
 * activity.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.alreadyShared.AlreadyShardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributorModule_AlreadyShard.AlreadyShardActivitySubcomponent.class)
public abstract class ActivityContributorModule_AlreadyShard {
  private ActivityContributorModule_AlreadyShard() {}

  /**
   * The map key must be the concrete activity class. A second binding with the same key in one
   * component would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(AlreadyShardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlreadyShardActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AlreadyShardActivitySubcomponent extends AndroidInjector<AlreadyShardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlreadyShardActivity> {}
  }
}
