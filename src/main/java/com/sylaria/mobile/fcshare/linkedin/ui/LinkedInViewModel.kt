/*
 * Runs a LinkedIn share flow. init either posts at once with stored user data, or emits an effect
 * asking the UI to open an authorization URL. The UI passes the redirect back through
 * handleRedirect, which closes the web view, exchanges the code for a token and user, emits
 * UserLogIn and then posts. Posting picks a use case by share type and reports progress, success
 * and failure as LinkedInEffect values on a broadcast channel that the UI observes. init must run
 * before handleRedirect, since the two lateinit fields are assigned only there.
 */
package com.sylaria.mobile.fcshare.linkedin.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylaria.mobile.fcshare.linkedin.LinkedInConfig
import com.sylaria.mobile.fcshare.linkedin.LinkedInData
import com.sylaria.mobile.fcshare.linkedin.LinkedInErrors
import com.sylaria.mobile.fcshare.linkedin.LinkedInShare
import com.sylaria.mobile.fcshare.linkedin.LinkedInUserData
import com.sylaria.mobile.fcshare.linkedin.ui.mapper.AuthCodeMapper
import com.sylaria.mobile.fcshare.linkedin.ui.mapper.AuthUriMapper
import com.sylaria.mobile.fcshare.linkedin.ui.model.LinkedInLogin
import com.sylaria.mobile.fcshare.linkedin.useCase.LinkedInImagePostUseCase
import com.sylaria.mobile.fcshare.linkedin.useCase.LinkedInLinkPostUseCase
import com.sylaria.mobile.fcshare.linkedin.useCase.LinkedInTextPostUseCase
import com.sylaria.mobile.fcshare.linkedin.useCase.LinkedInUserUseCase
import com.sylaria.mobile.fcshare.linkedin.useCase.LinkedInVideoPostUseCase
import com.sylaria.mobile.fcshare.linkedin.util.Output
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class LinkedInViewModel : ViewModel() {

    /**
     * Assigned only in init; reading either one before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linkedInConfig: LinkedInConfig
    private lateinit var linkedInShare: LinkedInShare

    /**
     * With a BroadcastChannel, effects sent while no subscription is open are dropped, so the UI
     * should subscribe before calling init. The BUFFERED capacity lets sends queue until the
     * slowest subscriber's buffer is full.
     */
    private val _effects = BroadcastChannel<LinkedInEffect>(Channel.BUFFERED)
    val effects: BroadcastChannel<LinkedInEffect> get() = _effects

    private val authUriMapper: AuthUriMapper by lazy { AuthUriMapper() }
    /**
     * Each of these collaborators is created on first use and is internal rather than private, so
     * it can be reached from elsewhere in the module.
     */
    internal val authCodeMapper: AuthCodeMapper by lazy { AuthCodeMapper() }
    internal val userUseCase: LinkedInUserUseCase by lazy { LinkedInUserUseCase() }
    internal val imagePostUseCase: LinkedInImagePostUseCase by lazy { LinkedInImagePostUseCase() }
    internal val textPostUseCase: LinkedInTextPostUseCase by lazy { LinkedInTextPostUseCase() }
    internal val linkPostUseCase: LinkedInLinkPostUseCase by lazy { LinkedInLinkPostUseCase() }
    internal val videoPostUseCase: LinkedInVideoPostUseCase by lazy { LinkedInVideoPostUseCase() }

    /**
     * Uses stored user data when it is present and skips login; with null user data, login starts
     * from the configured client id and redirect URL.
     */
    fun init(linkedInData: LinkedInData) {
        linkedInShare = linkedInData.linkedInShare
        linkedInConfig = linkedInData.linkedInConfig

        linkedInData.linkedInUserData?.let {
            post(user = it, linkedInShare = linkedInShare)
        } ?: run {
            startLogin(
                linkedInConfig.clientId,
                linkedInConfig.redirectUrl
            )
        }
    }

    /**
     * The send runs inside a coroutine because sending on the channel is a suspending call.
     */
    private fun startLogin(clientId: String, redirectUrl: String) {
        viewModelScope.launch {
            val authUri = authUriMapper.transform(clientId, redirectUrl)
            _effects.send(LinkedInEffect.OpenAuthUrl(authUri))
        }
    }

    fun handleRedirect(uri: Uri) {
        // Uses a substring test, so a redirect carrying query parameters after the configured URL
        // still matches; any other URI is ignored.
        if (uri.toString().contains(linkedInConfig.redirectUrl)) {
            resolveAuthCode(uri)
        }
    }

    fun cancel() {
        // Cancels viewModelScope itself, which stops any login or post in progress. Coroutines
        // launched afterwards by this view model are cancelled at once.
        viewModelScope.cancel()
    }

    private fun resolveAuthCode(uri: Uri) {
        viewModelScope.launch {
            // The web view is closed before the redirect is parsed, so it closes for both a code
            // and an error.
            _effects.send(LinkedInEffect.CloseWebView)
            when (val authToken = authCodeMapper.transform(uri)) {

                is LinkedInLogin.Code -> {
                    // The token exchange runs in its own child coroutine of viewModelScope, so
                    // cancel also stops it.
                    viewModelScope.launch {
                        val resultTokenAndUser = userUseCase.getTokenAndUser(
                            authToken.string,
                            linkedInConfig.redirectUrl,
                            linkedInConfig.clientId,
                            linkedInConfig.clientSecret
                        )

                        // An exchange error is always reported as INTERNAL, whatever caused it. A
                        // null message becomes "Unknown error".
                        when (resultTokenAndUser) {
                            is Output.Error -> _effects.send(
                                LinkedInEffect.ShareFailure(
                                    type = LinkedInErrors.INTERNAL.name,
                                    message = resultTokenAndUser.message ?: "Unknown error",
                                    throwable = resultTokenAndUser.throwable
                                )
                            )
                            is Output.Success -> {
                                // UserLogIn carries only the token and the user id, and it is
                                // emitted before the post starts.
                                _effects.send(
                                    LinkedInEffect.UserLogIn(
                                        LinkedInUserData(
                                            token = resultTokenAndUser.data.token,
                                            linkedInUserId = resultTokenAndUser.data.linkedInUserId
                                        )
                                    )
                                )

                                // Posts with the share saved by init, not with one passed to
                                // handleRedirect.
                                post(
                                    user = resultTokenAndUser.data,
                                    linkedInShare = linkedInShare
                                )
                            }
                        }
                    }
                }

                is LinkedInLogin.Error -> _effects.send(
                    LinkedInEffect.ShareFailure(
                        type = LinkedInErrors.USER_CANCELED_AUTH.name,
                        message = "User canceled auth",
                        throwable = null
                    )
                )
            }
        }
    }

    internal fun post(user: LinkedInUserData, linkedInShare: LinkedInShare) {

        viewModelScope.launch {

            // output holds the result of the use case that matches the share subtype. All four
            // branches feed the single result check below.
            val output = when (linkedInShare) {
                is LinkedInShare.Image -> {
                    // Media shares send MediaUploadStarted, then MediaUploaded and Loading once
                    // the use case calls onMediaReady.
                    _effects.send(LinkedInEffect.MediaUploadStarted)
                    imagePostUseCase.postPhoto(
                        user = user,
                        text = linkedInShare.text,
                        photoFiles = linkedInShare.files,
                        onMediaReady = {
                            _effects.send(LinkedInEffect.MediaUploaded)
                            _effects.send(LinkedInEffect.Loading)
                        })
                }

                is LinkedInShare.Text -> {
                    // Text shares emit no progress effect before posting.
                    textPostUseCase.postText(
                        user = user,
                        text = linkedInShare.text
                    )
                }

                is LinkedInShare.Link -> {
                    // Only a non-blank thumbnail makes a link a media share. A null or "  "
                    // thumbnail goes straight to Loading, and if the use case then calls
                    // onMediaReady, MediaUploaded and a second Loading follow.
                    if (linkedInShare.thumbnail != null && linkedInShare.thumbnail.isNotBlank()) {
                        _effects.send(LinkedInEffect.MediaUploadStarted)
                    } else {
                        _effects.send(LinkedInEffect.Loading)
                    }
                    linkPostUseCase.postLink(
                        user = user,
                        text = linkedInShare.text,
                        link = linkedInShare.linkUrl,
                        thumbnail = linkedInShare.thumbnail,
                        caption = linkedInShare.caption,
                        onMediaReady = {
                            _effects.send(LinkedInEffect.MediaUploaded)
                            _effects.send(LinkedInEffect.Loading)
                        })
                }

                is LinkedInShare.Video -> {
                    // Video always starts with MediaUploadStarted, the same as image shares.
                    _effects.send(LinkedInEffect.MediaUploadStarted)
                    videoPostUseCase.postVideo(
                        user = user,
                        text = linkedInShare.text,
                        videoFile = linkedInShare.videoFile,
                        caption = linkedInShare.caption,
                        onMediaReady = {
                            _effects.send(LinkedInEffect.MediaUploaded)
                            _effects.send(LinkedInEffect.Loading)
                        })
                }
            }

            when (output) {
                is Output.Success -> {
                    // Success always reports a null payload.
                    _effects.send(LinkedInEffect.ShareSucceeded(null))
                }

                is Output.Error -> {
                    // Errors keep the use case's own exception type, unlike login failures, which
                    // use fixed types.
                    _effects.send(
                        LinkedInEffect.ShareFailure(
                            type = output.exceptionType.name,
                            message = output.message ?: "Unknown error",
                            throwable = output.throwable
                        )
                    )
                }
            }
        }
    }

}
