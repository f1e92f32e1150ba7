/*
 * Entry point for Twitter sharing. start only hands its activity, share data and listener to
 * TwitterFragment.newInstance, and TwitterEvent results come back through the listener.
 */
package com.sylaria.mobile.fcshare.twitter

import android.app.Activity
import com.sylaria.mobile.fcshare.twitter.ui.TwitterFragment
import com.sylaria.mobile.fcshare.twitter.ui.model.TwitterEvent

class Twitter {
    fun start(
        activity: Activity,
        twitterData: TwitterData,
        listener: (TwitterEvent) -> Unit
    ) {
        TwitterFragment.newInstance(activity, twitterData, listener)
    }
}
