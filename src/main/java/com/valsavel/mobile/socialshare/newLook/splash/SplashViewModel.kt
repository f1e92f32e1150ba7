/*
 * Runs the launch check as soon as it is created and publishes the resulting screen through a live
 * event that the activity observes. For discover and interests it also registers the user with
 * analytics and records launch events; for login it records nothing. After a logout the check runs
 * again, but this time it only publishes the screen.
 */
package com.valsavel.mobile.socialshare.newLook.splash

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsProductTracking
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsUserTracking
import com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper.FCAnalyticsWrapper
import com.valsavel.mobile.socialshare.newLook.base.BaseViewModel
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper
import com.valsavel.mobile.socialshare.utils.liveEvents.SingleLiveEvent
import javax.inject.Inject

class SplashViewModel @Inject constructor(
  private val splashUseCase: SplashUseCase,
  analyticsManager: AnalyticsManager,
  errorDialogDataMapper: ErrorDialogDataMapper,
  fcAnalyticsWrapper: FCAnalyticsWrapper
) : BaseViewModel(errorDialogDataMapper, analyticsManager) {

    /**
     * Carries only the screen; the analytics data from the use case stays in this class.
     */
    val userIsLoggedInEvent = SingleLiveEvent<SplashNavigation>()

    init {
        // The value is set before the analytics calls run. it.second is non-null on the Discover
        // and Interests branches because configureLoginFlow always attaches register data; only
        // Login carries null.
        consume(splashUseCase.getLoginFlow()) {
            userIsLoggedInEvent.value = it.first
            when (it.first) {
                SplashNavigation.Discover -> {
                    fcAnalyticsWrapper.register(it.second!!)
                    fcAnalyticsWrapper.trackUser(FCAnalyticsUserTracking.LAUNCH)
                    fcAnalyticsWrapper.trackProduct(FCAnalyticsProductTracking.AppLaunched)
                }
                SplashNavigation.Interests -> {
                    fcAnalyticsWrapper.register(it.second!!)
                    fcAnalyticsWrapper.trackUser(FCAnalyticsUserTracking.LAUNCH)
                    fcAnalyticsWrapper.trackProduct(FCAnalyticsProductTracking.AppLaunched)
                }
                SplashNavigation.Login -> {
                    /*no op*/
                }
            }
        }
    }

    override fun getScreenViewEvent(): AnalyticsEvent = AnalyticsEvent.SPLASH

    /**
     * Clears credentials through the use case, then repeats the launch check without the analytics
     * registration done at startup.
     */
    fun clearUserDataAndRetry() {
        splashUseCase.logout()
        consume(splashUseCase.getLoginFlow()) { userIsLoggedInEvent.value = it.first }
    }
}
