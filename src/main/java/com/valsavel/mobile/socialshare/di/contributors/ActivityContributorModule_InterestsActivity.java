/*
 * Adds InterestsActivity to the class-keyed map of injector factories by binding
 * InterestsActivitySubcomponent.Factory under InterestsActivity.class.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.interests.InterestsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributorModule_InterestsActivity.InterestsActivitySubcomponent.class)
public abstract class ActivityContributorModule_InterestsActivity {
  /**
   * The private constructor keeps this abstract module from being instantiated, since it holds
   * only declarations.
   */
  private ActivityContributorModule_InterestsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InterestsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InterestsActivitySubcomponent.Factory builder);

  /**
   * Without modules, this subcomponent resolves everything from its parent.
   */
  @Subcomponent
  public interface InterestsActivitySubcomponent extends AndroidInjector<InterestsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InterestsActivity> {}
  }
}
