/*
 * Sends a share request to one of six platform sharers and turns each platform's events into calls
 * on a single FcShareListener. initFcShare must run first, since it stores the Activity and
 * ShareConfig that every share path reads. share picks a private method by payload subtype. That
 * method builds platform data with a mapper, starts the sharer with a callback, and maps each
 * event onto the listener. Two pieces of state are shared across calls: shareConfig, which
 * LinkedIn and Twitter login events replace with fresh tokens and which every ShareSuccess carries
 * back, and cancellationHandler, which upload-start events set and cancel() invokes.
 */
package com.sylaria.mobile.fcshare

import android.app.Activity
import com.sylaria.mobile.fcshare.facebook.Facebook
import com.sylaria.mobile.fcshare.facebook.ui.model.FacebookEvent
import com.sylaria.mobile.fcshare.facebook_pages.FacebookPages
import com.sylaria.mobile.fcshare.facebook_pages.ui.model.FacebookPagesEvent
import com.sylaria.mobile.fcshare.instagram.Instagram
import com.sylaria.mobile.fcshare.instagram.ui.model.InstagramEvent
import com.sylaria.mobile.fcshare.linkedin.LinkedIn
import com.sylaria.mobile.fcshare.linkedin.ui.model.LinkedInEvent
import com.sylaria.mobile.fcshare.mapper.FacebookDataMapper
import com.sylaria.mobile.fcshare.mapper.FacebookPagesDataMapper
import com.sylaria.mobile.fcshare.mapper.InstagramDataMapper
import com.sylaria.mobile.fcshare.mapper.LinkedInDataMapper
import com.sylaria.mobile.fcshare.mapper.NativeShareDataMapper
import com.sylaria.mobile.fcshare.mapper.TwitterDataMapper
import com.sylaria.mobile.fcshare.model.ShareConfig
import com.sylaria.mobile.fcshare.model.ShareError
import com.sylaria.mobile.fcshare.model.SharePayload
import com.sylaria.mobile.fcshare.model.ShareSuccess
import com.sylaria.mobile.fcshare.native_share.Native
import com.sylaria.mobile.fcshare.native_share.ui.model.NativeEvent
import com.sylaria.mobile.fcshare.twitter.Twitter
import com.sylaria.mobile.fcshare.twitter.ui.model.TwitterEvent

class FcShareImpl: FcShare {

    /**
     * Only initFcShare sets this and nothing resets it, so one successful init enables share for
     * the life of the instance.
     */
    private var isInitialised = false
    /**
     * Both lateinit fields throw if read before initFcShare, so share checks isInitialised before
     * any path touches them.
     */
    private lateinit var activity: Activity
    private lateinit var shareConfig: ShareConfig
    /**
     * Null until the first MediaUploadStarted event from LinkedIn, Twitter or FacebookPages, so
     * cancel() does nothing before then. Nothing in the shown code sets it back to null, so after
     * an upload it keeps the most recent handler across later shares.
     */
    private var cancellationHandler : (() -> Unit)? = null

    /**
     * Each sharer is built on first use and reused by every later share on this instance, so a
     * payload type that is never shared never creates its sharer.
     */
    private val linkedinShare by lazy { LinkedIn() }
    private val twitterShare by lazy { Twitter() }
    private val instagramShare by lazy { Instagram() }
    private val facebookShare by lazy { Facebook() }
    private val nativeShare by lazy { Native() }
    private val facebookPagesShare by lazy { FacebookPages() }

    /**
     * Mappers are created lazily in the same way; only the LinkedIn and Twitter mappers receive
     * shareConfig as well as the payload.
     */
    private val linkedInDataMapper by lazy { LinkedInDataMapper() }
    private val twitterDataMapper by lazy { TwitterDataMapper() }
    private val instagramDataMapper by lazy { InstagramDataMapper() }
    private val facebookDataMapper by lazy { FacebookDataMapper() }
    private val facebookPagesDataMapper by lazy { FacebookPagesDataMapper() }
    private val nativeShareDataMapper by lazy { NativeShareDataMapper() }

    /**
     * Calling this again replaces both the Activity and the config, so tokens saved by earlier
     * login events are lost unless the new config already holds them.
     */
    override fun initFcShare(activity: Activity, shareConfig: ShareConfig){
        this.activity = activity
        this.shareConfig = shareConfig
        isInitialised = true
    }

    override fun share(sharePayload: SharePayload, shareListener: FcShareListener) {

        // Returning here keeps the lateinit activity and shareConfig from being read, which would
        // throw instead of reaching the listener.
        if (!isInitialised) {
            shareListener.onError(ShareError("FcShare not initialised"))
            return
        }

        // Each payload subtype goes to its own method, and that method alone decides which
        // listener callbacks its platform can produce.
        when (sharePayload) {
            is SharePayload.LinkedIn -> {
                shareToLinkedIn(sharePayload, shareListener)
            }
            is SharePayload.Twitter -> {
                shareToTwitter(sharePayload, shareListener)
            }
            is SharePayload.Instagram -> {
                shareToInstagram(sharePayload, shareListener)
            }
            is SharePayload.Facebook -> {
                shareToFacebook(sharePayload, shareListener)
            }
            is SharePayload.FacebookPages -> {
                shareToFacebookPages(sharePayload, shareListener)
            }
            is SharePayload.Native -> {
                nativeShare(sharePayload, shareListener)
            }

        }
    }

    override fun cancel() {
        // Runs whatever handler the last upload-start event stored, even if that share has already
        // finished.
        cancellationHandler?.invoke()
    }

    /**
     * LinkedIn flow, covering login, loading, upload progress, success and failure. It is the only
     * path besides Twitter that writes back to shareConfig.
     */
    private fun shareToLinkedIn(
        sharePayload: SharePayload.LinkedIn,
        shareListener: FcShareListener
    ) {
        try {
            // The mapper reads the current shareConfig, so a token saved by an earlier UserLogin
            // is used on the next LinkedIn share.
            val data = linkedInDataMapper.transform(sharePayload, shareConfig)
            linkedinShare.start(activity, data) {
                when (it) {
                    is LinkedInEvent.UserLogin -> {
                        // If linkedInConfiguration is null, the safe-call copy leaves it null and
                        // the new token and user id are dropped.
                        shareConfig =
                            shareConfig.copy(
                                linkedInConfiguration = shareConfig.linkedInConfiguration?.copy(
                                    token = it.authToken,
                                    linkedInUserId = it.userId
                                )
                            )
                    }

                    is LinkedInEvent.Loading -> {
                        shareListener.onLoading()
                    }

                    is LinkedInEvent.MediaUploadStarted -> {
                        // The handler is stored before the listener is told, so a listener that
                        // calls cancel() inside onMediaUploadStarted already reaches this upload's
                        // handler.
                        cancellationHandler = it.cancellationHandler
                        shareListener.onMediaUploadStarted()
                    }

                    is LinkedInEvent.MediaUploadCompleted -> {
                        shareListener.onMediaUploadCompleted()
                    }

                    is LinkedInEvent.ShareSucceeded -> {
                        // The config returned here includes any token stored by a UserLogin event
                        // earlier in the same flow.
                        shareListener.onSuccess(ShareSuccess(shareConfig))
                    }

                    is LinkedInEvent.ShareFailure -> {
                        shareListener.onError(
                            ShareError(
                                it.errorMessage, it.errorType, it.ex
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown before transform or start returns land here. A null exception
            // message becomes the text "null" through toString().
            shareListener.onError(ShareError(e.message.toString()))
        }

    }


    /**
     * Twitter flow, with the same event set and listener mapping as LinkedIn, but login stores
     * four credential fields.
     */
    private fun shareToTwitter(
        sharePayload: SharePayload.Twitter,
        shareListener: FcShareListener
    ) {
        try {
            val data = twitterDataMapper.transform(sharePayload, shareConfig)
            twitterShare.start(activity, data) {
                when (it) {
                    is TwitterEvent.UserLogin -> {
                        // As with LinkedIn, a null twitterConfiguration stays null, so the access
                        // token, secret, user id and user name are discarded.
                        shareConfig =
                            shareConfig.copy(
                                twitterConfiguration = shareConfig.twitterConfiguration?.copy(
                                    accessToken = it.authToken,
                                    accessSecret = it.authSecret,
                                    userId = it.userId,
                                    userName = it.userName
                                )
                            )
                    }

                    is TwitterEvent.Loading -> {
                        shareListener.onLoading()
                    }

                    is TwitterEvent.MediaUploadStarted -> {
                        // Overwrites any handler left by an earlier share, so cancel() then
                        // targets this Twitter upload.
                        cancellationHandler = it.cancellationHandler
                        shareListener.onMediaUploadStarted()
                    }

                    is TwitterEvent.MediaUploadCompleted -> {
                        shareListener.onMediaUploadCompleted()
                    }

                    is TwitterEvent.ShareSucceeded -> {
                        shareListener.onSuccess(ShareSuccess(shareConfig))
                    }

                    is TwitterEvent.ShareFailure -> {
                        shareListener.onError(
                            ShareError(
                                it.errorMessage, it.errorType, it.ex
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            shareListener.onError(ShareError(e.message.toString()))
        }
    }


    /**
     * Instagram handles only success and failure, so the listener gets no loading, upload or
     * cancel callbacks on this path.
     */
    private fun shareToInstagram(
        sharePayload: SharePayload.Instagram,
        shareListener: FcShareListener
    ) {
        try {
            val data = instagramDataMapper.transform(sharePayload)
            instagramShare.start(activity, data) {
                when (it) {
                    is InstagramEvent.ShareSucceeded -> {
                        // shareConfig is returned unchanged, because the Instagram path never
                        // updates it.
                        shareListener.onSuccess(ShareSuccess(shareConfig))
                    }

                    is InstagramEvent.ShareFailure -> {
                        shareListener.onError(
                            ShareError(
                                it.errorMessage, it.errorType, it.ex
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            shareListener.onError(ShareError(e.message.toString()))
        }
    }

    /**
     * Facebook adds a user-cancel event, which becomes onCancel rather than onError, so the
     * listener can tell a dismissed share from a failed one.
     */
    private fun shareToFacebook(
        sharePayload: SharePayload.Facebook,
        shareListener: FcShareListener
    ) {
        try {
            val data = facebookDataMapper.transform(sharePayload)
            facebookShare.start(activity, data) {
                when (it) {
                    is FacebookEvent.ShareSucceeded -> {
                        shareListener.onSuccess(ShareSuccess(shareConfig))
                    }

                    is FacebookEvent.ShareFailure -> {
                        shareListener.onError(
                            ShareError(
                                it.errorMessage, it.errorType, it.ex
                            )
                        )
                    }

                    is FacebookEvent.ShareCancel -> {
                        shareListener.onCancel()
                    }
                }
            }
        } catch (e: Exception) {
            shareListener.onError(ShareError(e.message.toString()))
        }
    }

    /**
     * FacebookPages reports cancel, loading and upload progress, but has no login event, so
     * shareConfig is not updated on this path.
     */
    private fun shareToFacebookPages(
        sharePayload: SharePayload.FacebookPages,
        shareListener: FcShareListener
    ) {
        try {
            val data = facebookPagesDataMapper.transform(sharePayload)
            facebookPagesShare.start(activity, data) {
                when (it) {
                    is FacebookPagesEvent.ShareSucceeded -> {
                        shareListener.onSuccess(ShareSuccess(shareConfig))
                    }

                    is FacebookPagesEvent.ShareFailure -> {
                        shareListener.onError(
                            ShareError(
                                it.errorMessage, it.errorType, it.ex
                            )
                        )
                    }

                    is FacebookPagesEvent.ShareCancel -> {
                        shareListener.onCancel()
                    }

                    is FacebookPagesEvent.Loading -> {
                        shareListener.onLoading()
                    }

                    is FacebookPagesEvent.MediaUploadStarted -> {
                        // As on the other upload paths, the handler is stored before the listener
                        // is told, so cancel() works from within onMediaUploadStarted.
                        cancellationHandler = it.cancellationHandler
                        shareListener.onMediaUploadStarted()
                    }

                    is FacebookPagesEvent.MediaUploadCompleted -> {
                        shareListener.onMediaUploadCompleted()
                    }
                }
            }
        } catch (e: Exception) {
            shareListener.onError(ShareError(e.message.toString()))
        }
    }

    /**
     * The system share path reports only success or failure; a share the user dismisses produces
     * no onCancel here.
     */
    private fun nativeShare(
        sharePayload: SharePayload.Native,
        shareListener: FcShareListener
    ) {
        try {
            val data = nativeShareDataMapper.transform(sharePayload)
            nativeShare.start(activity, data) {
                when (it) {
                    is NativeEvent.ShareSucceeded -> {
                        shareListener.onSuccess(ShareSuccess(shareConfig))
                    }

                    is NativeEvent.ShareFailure -> {
                        shareListener.onError(
                            ShareError(
                                it.errorMessage, it.errorType, it.ex
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Uses the same fallback as the other paths: a synchronous failure is turned into a
            // ShareError that carries only the message text.
            shareListener.onError(ShareError(e.message.toString()))
        }
    }
}
