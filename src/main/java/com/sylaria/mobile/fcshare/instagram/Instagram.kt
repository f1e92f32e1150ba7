/*
 * Starts an Instagram share by passing the activity, the share payload and the event listener
 * straight to InstagramFragment.newInstance; start keeps no state of its own.
 */
package com.sylaria.mobile.fcshare.instagram

import android.app.Activity
import com.sylaria.mobile.fcshare.instagram.ui.InstagramFragment
import com.sylaria.mobile.fcshare.instagram.ui.model.InstagramEvent

class Instagram {

    fun start(
        activity: Activity,
        instagramData: InstagramData,
        listener: (InstagramEvent) -> Unit,
    ) {

        InstagramFragment.newInstance(
            activity,
            instagramData,
            listener
        )
    }
}
