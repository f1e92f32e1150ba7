/*
 * Dagger module stating that FcmService gets its members injected through its own Android injector
 * subcomponent.
 */
package com.valsavel.mobile.socialshare.di.service;

import com.valsavel.mobile.socialshare.newLook.notifications.FcmService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ServiceModule {
    @ContributesAndroidInjector
    abstract FcmService provideFcmService();
}
