/*
 * Runs a share-to-Facebook-Pages flow as a ViewModel that talks to the UI only through effects
 * sent on a broadcast channel. init stores the payload and asks the UI to log in. The UI then
 * reports each outcome through onResult, which fetches the user's pages after login and, once a
 * page is chosen, uploads media and posts on the IO dispatcher. Failures become ShareFailure
 * effects rather than thrown exceptions, and init must come before a PageSelection result.
 */
package com.sylaria.mobile.fcshare.facebook_pages.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylaria.mobile.fcshare.facebook_pages.FacebookPagesData
import com.sylaria.mobile.fcshare.facebook_pages.FacebookPagesShare
import com.sylaria.mobile.fcshare.facebook_pages.use_case.FacebookPagesUseCase
import com.sylaria.mobile.fcshare.facebook_pages.use_case.model.FacebookPageMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ExperimentalCoroutinesApi
class FacebookPagesViewModel : ViewModel() {

    /**
     * Set only by init; while null, a PageSelection result fails with "No data to share" instead
     * of reaching doShare's non-null assertion.
     */
    private var _shareData: FacebookPagesData? = null

    private val fbPagesUseCase: FacebookPagesUseCase by lazy { FacebookPagesUseCase() }

    /**
     * A broadcast channel drops elements sent while no subscription is open, so the UI must
     * subscribe before calling init or the LogIn effect is lost.
     */
    private val _effects: BroadcastChannel<FacebookPagesEffect> = BroadcastChannel(Channel.BUFFERED)
    val effects: BroadcastChannel<FacebookPagesEffect> get() = _effects


    fun init(data: FacebookPagesData) {
        viewModelScope.launch {
            _shareData = data
            // The login outcome comes back as a FacebookPageShareResult through onResult.
            _effects.send(FacebookPagesEffect.LogIn)
        }
    }

    fun onResult(result: FacebookPageShareResult) {
        viewModelScope.launch {
            when (result) {
                is FacebookPageShareResult.Cancel -> {
                    _effects.send(FacebookPagesEffect.Cancel)
                }
                is FacebookPageShareResult.LoginError -> {
                    _effects.send(FacebookPagesEffect.ShareFailure(FacebookPagesFailures.LoginError.name, result.throwable.message ?:"FBPages Login Error..", result.throwable))
                }
                is FacebookPageShareResult.UserLogin -> {
                    try {
                        val userPages = fbPagesUseCase.getUserPages(result.accessToken)
                        if (userPages.isNotEmpty()) {
                            _effects.send(FacebookPagesEffect.SelectPage(userPages))
                        } else {
                            _effects.send(FacebookPagesEffect.ShareFailure(FacebookPagesFailures.NoPages.name, "No pages for user", null))
                        }
                    } catch (ex: Throwable) {
                        // A thrown error is reported with the same NoPages name as an empty page
                        // list, but with the cause attached.
                        _effects.send(FacebookPagesEffect.ShareFailure(FacebookPagesFailures.NoPages.name, "No pages for user", ex))
                    }
                }
                is FacebookPageShareResult.PageSelection -> {
                    if (_shareData == null) {
                        _effects.send(FacebookPagesEffect.ShareFailure(FacebookPagesFailures.Unknown.name, "No data to share", null))
                    } else {
                        // Effects from doShare are sent from this IO context.
                        withContext(Dispatchers.IO) {
                            doShare(result.pageData)
                        }
                    }
                }
            }
        }
    }

    fun cancel() {
        // A cancelled viewModelScope stays cancelled, so later init or onResult calls launch
        // nothing.
        viewModelScope.cancel()
    }

    private suspend fun doShare(pageData: FacebookPageMeta) {
        try {
            val shareData = _shareData!!.facebookData
            val shareStatus = shareToFBPages(pageData, shareData)
            // A null status sends no effect here, because shareToFBPages returns null only after
            // it has already reported an upload failure.
            if (shareStatus == true) {
                _effects.send(FacebookPagesEffect.ShareSucceeded)
            } else if (shareStatus == false) {
                _effects.send(FacebookPagesEffect.ShareFailure(FacebookPagesFailures.ShareError.name, "Error during share...", null))
            }

        } catch (ex: Throwable) {
            _effects.send(FacebookPagesEffect.ShareFailure(FacebookPagesFailures.ShareError.name, "Error during share...", ex))
        }
    }


    private suspend fun shareToFBPages(pageData: FacebookPageMeta, shareData: FacebookPagesShare): Boolean? {
        if (shareData is FacebookPagesShare.Image) {
            _effects.send(FacebookPagesEffect.MediaUploadStarted)
            // On an upload error the failure is sent first and MediaUploaded still follows; the
            // null result then skips the post.
            val media = try { fbPagesUseCase.uploadImages(pageData, shareData.files) } catch (ex: Throwable) {
                _effects.send(FacebookPagesEffect.ShareFailure(FacebookPagesFailures.MediaUploadError.name, "Error while uploading images...", ex))
                null
            }
            _effects.send(FacebookPagesEffect.MediaUploaded)
            if (media != null) {
                return fbPagesUseCase.shareMediaPost(pageData, shareData, media)
            }
            return null
        } else if (shareData is FacebookPagesShare.Video) {
            _effects.send(FacebookPagesEffect.MediaUploadStarted)
            val video = try { fbPagesUseCase.uploadVideos(pageData, shareData) } catch (ex: Throwable) {
                _effects.send(FacebookPagesEffect.ShareFailure(FacebookPagesFailures.MediaUploadError.name, "Error while uploading videos...", ex))
                null
            }
            _effects.send(FacebookPagesEffect.MediaUploaded)
            // No post call follows a video upload: any non-null upload result counts as success
            // and yields true, while null stays null.
            return video?.let { true }
        }
        // Any share that is neither Image nor Video is posted as text.
        return fbPagesUseCase.shareTextPost(pageData, shareData)
    }

}
