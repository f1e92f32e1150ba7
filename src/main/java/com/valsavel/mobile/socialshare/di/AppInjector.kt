/*
 * Wires dependency injection into the app's lifecycle. init must run before any activity is
 * created. It builds the component, injects the App and registers callbacks, so each activity
 * created afterwards goes through handleActivity. There the activity is injected if it opts in,
 * and fragment callbacks are added so that each Injectable fragment is injected as it is created.
 */
package com.valsavel.mobile.socialshare.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.App
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Builds the app's graph and injects the App, then each activity and each Injectable fragment as
 * it is created.
 */
object AppInjector {
    fun init(app: App) {
        // The App is injected first, so its fields are set before any activity callback can fire.
        DaggerAppComponent.builder().application(app).build().inject(app)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun handleActivity(activity: Activity) {
        // Activities that are neither Injectable nor HasAndroidInjector skip their own injection
        // but still get the fragment callbacks below.
        if (activity is Injectable || activity is HasAndroidInjector) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    // onFragmentCreated runs after the fragment's own onCreate returns, so
                    // injected fields are set only from then on. The true flag below extends this
                    // to nested child fragments.
                    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                        if (f is Injectable) {
                            AndroidSupportInjection.inject(f)
                        }
                    }
                }, true
            )
        }
    }
}
