/*
 * Opens the native share screen: start passes the activity, the NativeData and the listener to
 * NativeShareFragment.newInstance and returns at once.
 */
package com.sylaria.mobile.fcshare.native_share

import android.app.Activity
import com.sylaria.mobile.fcshare.native_share.ui.NativeShareFragment
import com.sylaria.mobile.fcshare.native_share.ui.model.NativeEvent

class Native {
    fun start(
        activity: Activity,
        nativeData: NativeData,
        listener: (NativeEvent) -> Unit
    ) {
        // Outcomes reach the caller only through listener.
        NativeShareFragment.newInstance(activity, nativeData, listener)
    }
}
