/*
 * Callbacks a poster worker uses to report share progress and outcome; every callback except
 * onLoading carries the dialog header type that identifies the share flow.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.posterWorker

import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType
import com.sylaria.mobile.fcshare.model.ShareError

interface PosterListener {

    fun onSuccess(dialogHeaderType: DialogHeaderType)

    fun onError(dialogHeaderType: DialogHeaderType, shareError: ShareError)

    fun onLoading(isLoading: Boolean, cancellable: Boolean = false)

    fun onCancel(dialogHeaderType: DialogHeaderType)

}
