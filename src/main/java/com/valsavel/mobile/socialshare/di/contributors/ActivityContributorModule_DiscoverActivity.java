/*
 * Wires DiscoverActivity into dagger.android by declaring a subcomponent for it and adding the
 * subcomponent's Factory to the injector map keyed by DiscoverActivity.class.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what makes it a child of whichever component installs this
 * module.
 */
@dagger.Module(subcomponents = ActivityContributorModule_DiscoverActivity.DiscoverActivitySubcomponent.class)
public abstract class ActivityContributorModule_DiscoverActivity {
  private ActivityContributorModule_DiscoverActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DiscoverActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoverActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DiscoverActivitySubcomponent extends AndroidInjector<DiscoverActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoverActivity> {}
  }
}
