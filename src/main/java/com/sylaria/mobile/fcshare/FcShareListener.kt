/*
 * Declares the callbacks a share reports to: loading, media upload start and completion, and
 * error, success or cancel outcomes.
 */
package com.sylaria.mobile.fcshare

import com.sylaria.mobile.fcshare.model.ShareError
import com.sylaria.mobile.fcshare.model.ShareSuccess

/**
 * Callback for [SharePayload] result.
 */
interface FcShareListener{

    fun onLoading()

    fun onError(shareError: ShareError)

    fun onSuccess(shareSuccess: ShareSuccess)

    fun onMediaUploadStarted()

    fun onMediaUploadCompleted()

    fun onCancel()

}
