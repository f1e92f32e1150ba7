/*
 * Declares the sharing entry point, which is set up with an activity and a config, shares a
 * payload while reporting to a listener, and can be cancelled.
 */
package com.sylaria.mobile.fcshare

import android.app.Activity
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.SharePayload

/**
 * [FcShare] is wrapper for social network sharing.
 */
interface FcShare {

    fun initFcShare(activity: Activity, shareConfig: ShareConfig)

    fun share(sharePayload: SharePayload, shareListener: FcShareListener)

    fun cancel()

}
