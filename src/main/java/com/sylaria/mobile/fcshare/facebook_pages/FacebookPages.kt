/*
 * Opens the Facebook pages share screen: start hands the activity, the share content and the
 * listener to FacebookPagesFragment.newInstance and returns without a result.
 */
package com.sylaria.mobile.fcshare.facebook_pages

import android.app.Activity
import com.sylaria.mobile.fcshare.facebook_pages.ui.FacebookPagesFragment
import com.sylaria.mobile.fcshare.facebook_pages.ui.model.FacebookPagesEvent

class FacebookPages {
    fun start(
        activity: Activity,
        facebookPagesData: FacebookPagesData,
        listener: (FacebookPagesEvent) -> Unit
    ) {
        // Outcomes reach the caller only through listener.
        FacebookPagesFragment.newInstance(activity, facebookPagesData, listener)
    }
}
