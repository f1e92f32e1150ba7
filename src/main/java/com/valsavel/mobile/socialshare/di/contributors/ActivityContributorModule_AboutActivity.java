/*
 * Registers an injector for AboutActivity. Its subcomponent's Factory is bound into Dagger's
 * multibound map under the AboutActivity class key, so dagger.android can find it when that
 * activity asks to be injected.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.about.AboutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributorModule_AboutActivity.AboutActivitySubcomponent.class)
public abstract class ActivityContributorModule_AboutActivity {
  private ActivityContributorModule_AboutActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AboutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutActivitySubcomponent.Factory builder);

  /**
   * Takes no modules, so AboutActivity sees only bindings from the parent component.
   */
  @Subcomponent
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutActivity> {}
  }
}
