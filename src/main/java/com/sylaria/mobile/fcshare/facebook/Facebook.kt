/*
 * Starts a Facebook share by passing the activity, share data and event callback to the
 * FacebookFragment factory.
 */
package com.sylaria.mobile.fcshare.facebook

import android.app.Activity
import com.sylaria.mobile.fcshare.facebook.ui.FacebookFragment
import com.sylaria.mobile.fcshare.facebook.ui.model.FacebookEvent

class Facebook {
    fun start(
        activity: Activity,
        facebookData: FacebookData,
        listener: (FacebookEvent) -> Unit
    ) {
        // The factory's return value is discarded, so events reach the caller only through the
        // listener.
        FacebookFragment.newInstance(activity, facebookData, listener)
    }
}
