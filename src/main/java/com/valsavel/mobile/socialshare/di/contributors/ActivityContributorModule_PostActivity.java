/*
 * Registers the injector for DiscoverDetailsActivity, the activity returned by postActivity in
 * ActivityContributorModule, under the DiscoverDetailsActivity class key.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributorModule_PostActivity.DiscoverDetailsActivitySubcomponent.class)
public abstract class ActivityContributorModule_PostActivity {
  private ActivityContributorModule_PostActivity() {}

  /**
   * The key is DiscoverDetailsActivity.class, so lookup goes by the activity type and not by the
   * PostActivity name of this module.
   */
  @Binds
  @IntoMap
  @ClassKey(DiscoverDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoverDetailsActivitySubcomponent.Factory builder);

  /**
   * FragmentContributorModule is installed on this subcomponent, so its bindings exist only while
   * injecting DiscoverDetailsActivity, not in the parent component.
   */
  @Subcomponent(modules = FragmentContributorModule.class)
  public interface DiscoverDetailsActivitySubcomponent extends AndroidInjector<DiscoverDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoverDetailsActivity> {}
  }
}
