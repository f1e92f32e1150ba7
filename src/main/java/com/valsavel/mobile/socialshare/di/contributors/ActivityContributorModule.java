/*
 * Declares to Dagger which activities receive member injection through dagger.android, with one
 * abstract method per activity annotated with @ContributesAndroidInjector. For each method Dagger
 * creates a subcomponent and registers its factory in a map keyed by the activity class; the
 * ActivityContributorModule_ classes in this package spell these out. ProfileActivity and
 * DiscoverDetailsActivity also install FragmentContributorModule in their subcomponents, while the
 * other seven get no extra modules.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.about.AboutActivity;
import com.valsavel.mobile.socialshare.newLook.alreadyShared.AlreadyShardActivity;
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordActivity;
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity;
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity;
import com.valsavel.mobile.socialshare.newLook.interests.InterestsActivity;
import com.valsavel.mobile.socialshare.newLook.login.LoginActivity;
import com.valsavel.mobile.socialshare.newLook.profile.ProfileActivity;
import com.valsavel.mobile.socialshare.newLook.splash.SplashActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityContributorModule {

    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ContributesAndroidInjector
    abstract LoginActivity signInActivity();

    @ContributesAndroidInjector
    abstract AboutActivity aboutActivity();

    @ContributesAndroidInjector
    abstract DiscoverActivity discoverActivity();

    @ContributesAndroidInjector
    abstract InterestsActivity interestsActivity();

    @ContributesAndroidInjector(modules = FragmentContributorModule.class)
    abstract ProfileActivity profileActivity();

    /**
     * The method is named postActivity but returns DiscoverDetailsActivity, and the matching
     * module is ActivityContributorModule_PostActivity.
     */
    @ContributesAndroidInjector(modules = FragmentContributorModule.class)
    abstract DiscoverDetailsActivity postActivity();

    @ContributesAndroidInjector
    abstract AlreadyShardActivity alreadyShard();

    @ContributesAndroidInjector
    abstract ChangePasswordActivity changePasswordActivity();
}
