// Build scaffold, not app code: lets App.kt (which the data layer's modules take as their Context)
// compile while the Dagger component (di/*) is out of the build. Delete this file and its
// <source> line in pom.xml when the real di/AppInjector comes in with the component.
package com.valsavel.mobile.socialshare.di

import com.valsavel.mobile.socialshare.App

object AppInjector {
    fun init(app: App) {}
}
