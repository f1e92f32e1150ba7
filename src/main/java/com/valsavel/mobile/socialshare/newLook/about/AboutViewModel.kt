/*
 * Gives the about screen a view model with no state of its own, passing its dependencies on to the
 * base class.
 */
package com.valsavel.mobile.socialshare.newLook.about

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.base.BaseViewModel
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper

import javax.inject.Inject

class AboutViewModel @Inject constructor(
    errorMapper: ErrorDialogDataMapper,
    analyticsManager: AnalyticsManager
) : BaseViewModel(errorMapper, analyticsManager) {
    /**
     * Tells the base class which analytics event names this screen.
     */
    override fun getScreenViewEvent(): AnalyticsEvent {
        return AnalyticsEvent.ABOUT
    }
}
