/*
 * Gives ChangePasswordActivity its own injector subcomponent and registers that subcomponent's
 * Factory in the class-keyed AndroidInjector.Factory map.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributorModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.class)
public abstract class ActivityContributorModule_ChangePasswordActivity {
  private ActivityContributorModule_ChangePasswordActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so only parent bindings reach ChangePasswordActivity.
   */
  @Subcomponent
  public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> {}
  }
}
