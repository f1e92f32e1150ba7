/*
 * Declares ProfileActivity's injector subcomponent and binds its Factory into the
 * AndroidInjector.Factory map keyed by ProfileActivity.class.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.profile.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributorModule_ProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityContributorModule_ProfileActivity {
  private ActivityContributorModule_ProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory builder);

  /**
   * Unlike most activity subcomponents in this package, this one installs
   * FragmentContributorModule, so those bindings exist within the ProfileActivity subcomponent
   * rather than the parent.
   */
  @Subcomponent(modules = FragmentContributorModule.class)
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileActivity> {}
  }
}
