/*
 * Lists the three screens the launch check can route to.
 */
package com.valsavel.mobile.socialshare.newLook.splash

sealed class SplashNavigation {
    object Login : SplashNavigation()
    object Interests : SplashNavigation()
    object Discover : SplashNavigation()
}
