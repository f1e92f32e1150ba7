/*
 * Sets up app-wide services when the process starts: time-zone data, dependency injection, logging
 * and a global RxJava error handler, and then identifies the user to the logger. The injected
 * fields are read only after the init calls before them have run.
 */
package com.valsavel.mobile.socialshare

import android.app.Application

import com.valsavel.mobile.socialshare.di.AppInjector
import com.valsavel.mobile.socialshare.timber.TimberLog
import com.sylaria.mobile.fclog.FCLoggerUserIdentifier
import com.jakewharton.threetenabp.AndroidThreeTen

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.plugins.RxJavaPlugins

import javax.inject.Inject

import timber.log.Timber

class App : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var loggerUserIdentifier: FCLoggerUserIdentifier

    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
        AppInjector.init(this)
        TimberLog.init()
        // RxJava errors that cannot be delivered to a subscriber are logged here instead of
        // reaching the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { e-> Timber.e(e, "Rx Java Uncaught exceptions")}
        // loggerUserIdentifier is lateinit, so reading it before it is assigned throws
        // UninitializedPropertyAccessException.
        loggerUserIdentifier.identify()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
