/*
 * Registers an injector for LoginActivity, which ActivityContributorModule exposes through
 * signInActivity, by binding LoginActivitySubcomponent.Factory into the class-keyed injector map.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityContributorModule_SignInActivity.LoginActivitySubcomponent.class)
public abstract class ActivityContributorModule_SignInActivity {
  private ActivityContributorModule_SignInActivity() {}

  /**
   * The key is LoginActivity.class, so the injector is found by the activity's type, not by the
   * signInActivity name.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
