/*
 * Registers SharePostHeadlessFragment with dagger.android so the fragment can have its own
 * generated injector and receive field injection.
 */
package com.valsavel.mobile.socialshare.di.contributors;

import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostHeadlessFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentContributorModule {

    @ContributesAndroidInjector
    abstract SharePostHeadlessFragment sharePostFragment();
}
