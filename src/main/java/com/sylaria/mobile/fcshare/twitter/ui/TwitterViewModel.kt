/*
 * Runs a Twitter share from sign-in to posting and reports progress and results as TwitterEffect
 * values on one buffered broadcast channel. init stores the share, config and user in nullable
 * fields and sets credentials on the shared TwitterService. With no user it requests a request
 * token and asks the UI to open the auth URL. The UI must then pass the redirect Uri to
 * handleRedirect, which checks it, exchanges it for an access token and emits UserLogIn. With a
 * user, or after login, sharePost uploads any media and then posts the tweet through shareTweet.
 */
package com.sylaria.mobile.fcshare.twitter.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylaria.mobile.fcshare.twitter.TwitterConfig
import com.sylaria.mobile.fcshare.twitter.TwitterData
import com.sylaria.mobile.fcshare.twitter.TwitterShare
import com.sylaria.mobile.fcshare.twitter.TwitterUser
import com.sylaria.mobile.fcshare.twitter.api.TwitterApiErrors
import com.sylaria.mobile.fcshare.twitter.api.TwitterResult
import com.sylaria.mobile.fcshare.twitter.api.TwitterService
import com.sylaria.mobile.fcshare.twitter.api.response.RequestTokenResponse
import com.sylaria.mobile.fcshare.twitter.ui.mapper.AuthCodeMapper
import com.sylaria.mobile.fcshare.twitter.ui.mapper.AuthUriMapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * A [ViewModel] to manage the share flow with Twitter API
 */
internal class TwitterViewModel : ViewModel() {

    /**
     * One lazily created service is used by every call, so the credentials set in init and after
     * login stay in effect for the requests that follow.
     */
    private val twitterService by lazy {
        TwitterService()
    }
    private val authUriMapper by lazy { AuthUriMapper() }
    private val authCodeMapper by lazy { AuthCodeMapper() }

    /**
     * BUFFERED capacity lets send return without waiting until the buffer fills. A broadcast
     * subscriber only gets effects sent after it subscribes, so the UI has to subscribe before
     * calling init.
     */
    private val _effects = BroadcastChannel<TwitterEffect>(Channel.BUFFERED)

    /**
     * [BroadcastChannel] that notifies its subscribers of any [TwitterEffect]s that are triggered by Twitter API response.
     */
    val effects
        get() = _effects

    /**
     * Setup the necessary configuration and [TwitterData] to begin the sharing operation on Twitter.
     *
     * @param twitterData: All necessary parameters to start the flow.
     */
    fun init(twitterData: TwitterData) {
        twitterShare = twitterData.twitterShare
        twitterConfig = twitterData.twitterConfig
        twitterUser = twitterData.twitterUser

        twitterService.apply {
            // The consumer key and secret are set before any request is launched, because both
            // paths below go through this service.
            setConsumerApp(twitterConfig!!.apiKey, twitterConfig!!.appSecret)
            // When twitterUser is null, null token and secret are passed, so the service starts
            // with no signed-in user.
            setUser(twitterUser?.authToken, twitterUser?.authSecret)
        }

        // A null user starts the OAuth flow and the post waits until handleRedirect finishes. A
        // known user posts at once.
        if (twitterUser == null) {
            requestToken(twitterConfig!!.redirectUrl)
        } else {
            sharePost()
        }
    }

    /**
     * Set only when Twitter confirms the callback. handleRedirect compares the token coming back
     * in the redirect with this value.
     */
    private var _requestedToken: RequestTokenResponse? = null
    private var twitterShare: TwitterShare? = null
    private var twitterConfig: TwitterConfig? = null
    private var twitterUser: TwitterUser? = null

    /**
     * When logged-out, we need to fetch a new [RequestTokenResponse] from Twitter.
     *
     * @param redirectUrl: this is where application need to be redirected, when user confirm the login.
     */
    private fun requestToken(redirectUrl: String) {
        viewModelScope.launch {
            twitterService.requestToken(redirectUrl).also { result ->
                if (result is TwitterResult.Success) {
                    result.data.also {
                        // If the callback is not confirmed, _requestedToken is not stored. A later
                        // redirect then fails the token comparison in handleRedirect.
                        if (it.callbackConfirmed) {
                            _requestedToken = it
                            // The auth URL is built from the request token, and the UI opens it in
                            // the web view.
                            _effects.send(TwitterEffect.OpenAuthUrl(authUriMapper.transform(it.authToken)))
                        } else
                            _effects.send(
                                TwitterEffect.ShareFailure(
                                    TwitterApiErrors.RequestTokenError.name,
                                    "Callback not confirmed!!!",
                                    null
                                )
                            )
                    }
                } else if (result is TwitterResult.Error) {
                    // Error results are passed on unchanged as a ShareFailure carrying their type
                    // name, message and throwable.
                    _effects.send(
                        TwitterEffect.ShareFailure(
                            result.type.name,
                            result.message,
                            result.throwable
                        )
                    )
                }
            }
        }
    }

    /**
     * When user is redirected back from the auth page, we need to handle it.
     *
     * @param uri: the final [Uri] after a full redirection from twitter.com
     */
    fun handleRedirect(uri: Uri?) {
        viewModelScope.launch {
            // This is a substring match on the redirect URL. CloseWebView is sent before the auth
            // data is parsed, so the web view closes even if a later check fails. Any other page of
            // the sign-in flow keeps loading in the web view.
            if (uri != null && uri.toString().contains(twitterConfig!!.redirectUrl)) {
                _effects.send(TwitterEffect.CloseWebView)
            } else {
                // Only a null Uri is reported as a failure. A non-null Uri that does not match
                // returns without sending any effect.
                if (uri == null) _effects.send(
                    TwitterEffect.ShareFailure(
                        TwitterApiErrors.RequestTokenError.name,
                        "Error happened during redirection!!!",
                        null
                    )
                )
                return@launch
            }

            // Extracts the token and verifier from the redirect Uri. A null result means the
            // expected auth data was not there.
            val authData = authCodeMapper.transform(uri)

            if (authData == null) {
                _effects.send(
                    TwitterEffect.ShareFailure(
                        TwitterApiErrors.RequestTokenError.name,
                        "Error happened during redirection, can't extract auth data!!!",
                        null
                    )
                )
                return@launch
            }

            // This makes sure the redirect answers the request token issued by requestToken. If
            // requestToken never succeeded, the stored side is null and the check fails for any
            // returned token.
            if (authData.token != _requestedToken?.authToken) {
                _effects.send(
                    TwitterEffect.ShareFailure(
                        TwitterApiErrors.WrongUser.name,
                        "Error happened during redirection, tokens do not match!!!",
                        null
                    )
                )
                return@launch
            }

            // Exchanges the request token and verifier for the user's access token and secret.
            twitterService.accessTokenToken(authData.token, authData.verifier)
                .also { result ->
                    if (result is TwitterResult.Success) {
                        // The new credentials go into the service before sharePost runs, so the
                        // tweet is sent as the user who just signed in. UserLogIn hands the same
                        // user details to the subscriber.
                        result.data.also {
                            // Update shared user and login in
                            twitterService.setUser(it.authToken, it.authSecret)
                            _effects.send(
                                TwitterEffect.UserLogIn(
                                    TwitterUser(it.authToken, it.authSecret, it.userId, it.userName)
                                )
                            )
                            // Starts a separate coroutine, so this coroutine ends here while the
                            // share continues on its own.
                            sharePost()
                        }
                    } else if (result is TwitterResult.Error) {
                        _effects.send(
                            TwitterEffect.ShareFailure(
                                result.type.name,
                                result.message,
                                result.throwable
                            )
                        )
                    }
                }
        }

    }

    /**
     * Cancel the current running coroutine.
     */
    fun cancel() {
        // Cancels the whole viewModelScope, not only the running job. Later calls to init or
        // handleRedirect launch into a cancelled scope, so their work does not run.
        viewModelScope.cancel()
    }

    /**
     * Start a coroutine to call about Twitter API to share the post.
     */
    private fun sharePost() {
        viewModelScope.launch {
            // With no share content the flow ends as a success with null data and makes no API
            // call, which leaves a login-only result.
            if (twitterShare == null) {
                // Nothing to share
                _effects.send(TwitterEffect.ShareSucceeded(null))
                return@launch
            }

            // Loading is sent here and again in shareTweet, so a media share shows Loading both
            // before and after its uploads.
            _effects.send(TwitterEffect.Loading)

            when (val twitShare = twitterShare) {
                is TwitterShare.Text -> {
                    shareTweet(twitShare.text, emptyList())
                }
                is TwitterShare.Link -> {
                    shareTweet(twitShare.text, emptyList())
                }
                is TwitterShare.Image -> {
                    _effects.send(TwitterEffect.MediaUploadStarted)

                    // At most four files are uploaded and any extras are dropped. For six files,
                    // only the first four are uploaded. map runs the suspend uploads one after
                    // another and finishes all of them before any error is checked.
                    twitShare.fileUris.take(4)
                        .map { twitterService.uploadFile(it.absolutePath) }
                        .also { results ->

                            val firstError = results.firstOrNull { it is TwitterResult.Error }

                            // The first failed upload in list order is reported and no tweet is
                            // posted. Files that were already uploaded are not used.
                            if (firstError is TwitterResult.Error) {
                                _effects.send(
                                    TwitterEffect.ShareFailure(
                                        firstError.type.name,
                                        firstError.message,
                                        firstError.throwable
                                    )
                                )
                                return@launch
                            }

                            _effects.send(TwitterEffect.MediaUploaded)

                            // Media ids are passed in the same order as the uploaded files.
                            shareTweet(twitShare.text, results.map { (it as TwitterResult.Success<Long>).data })

                        }
                }
                is TwitterShare.Video -> {
                    _effects.send(TwitterEffect.MediaUploadStarted)

                    twitterService.uploadFile(twitShare.videoFile.absolutePath)
                        .also { result ->

                                if (result is TwitterResult.Success) {

                                    _effects.send(TwitterEffect.MediaUploaded)

                                    // A video share attaches exactly one media id, the one
                                    // returned by its upload.
                                    shareTweet(twitShare.text, listOf(result.data))

                                } else if (result is TwitterResult.Error) {
                                    _effects.send(
                                        TwitterEffect.ShareFailure(result.type.name, result.message, result.throwable)
                                    )
                                }
                            }
                }
                // This branch makes the when cover the nullable type and sends no effect.
                null -> {}
            }

        }
    }

    /**
     * Function to call the proper API to share a Tweet.
     */
    private suspend fun shareTweet(text: String, media: List<Long>) {
        _effects.send(TwitterEffect.Loading)
        // Text and link shares pass an empty media list, so the tweet goes out with no
        // attachments.
        twitterService.shareTwit(text, media)
        .also { result ->
            if (result is TwitterResult.Success) {
                // A successful post ends the flow with ShareSucceeded carrying the service's
                // result data.
                _effects.send(
                    TwitterEffect.ShareSucceeded(result.data)
                )
            } else if (result is TwitterResult.Error) {
                _effects.send(
                    TwitterEffect.ShareFailure(result.type.name, result.message, result.throwable)
                )
            }
        }
    }

}
