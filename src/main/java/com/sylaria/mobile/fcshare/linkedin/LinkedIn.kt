/*
 * Entry point for a LinkedIn share. start hands the activity, share data and callback to
 * LinkedInFragment.newInstance, and the listener receives LinkedInEvent values.
 */
package com.sylaria.mobile.fcshare.linkedin

import android.app.Activity
import com.sylaria.mobile.fcshare.linkedin.ui.LinkedInFragment
import com.sylaria.mobile.fcshare.linkedin.ui.model.LinkedInEvent

class LinkedIn {

    fun start(activity: Activity, linkedInData: LinkedInData, listener : (LinkedInEvent) -> Unit){
        LinkedInFragment.newInstance(activity, linkedInData, listener)
    }
}
