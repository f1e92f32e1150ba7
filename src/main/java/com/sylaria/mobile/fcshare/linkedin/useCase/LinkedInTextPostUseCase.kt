/*
 * Publishes a text-only post for a signed-in user. postText builds one UGC post request with the
 * user's URN as author and the given text as commentary. It sends the request with the user's
 * access token through the shared LinkedIn API service, and toOutput turns the call into an Output
 * for the caller.
 */
package com.sylaria.mobile.fcshare.linkedin.useCase

import com.sylaria.mobile.fcshare.linkedin.LinkedInUserData
import com.sylaria.mobile.fcshare.linkedin.accessToken
import com.sylaria.mobile.fcshare.linkedin.api.LinkedInApi
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareContent
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareContentPackage
import com.sylaria.mobile.fcshare.linkedin.api.request.ShareMediaCategory
import com.sylaria.mobile.fcshare.linkedin.api.request.TextElement
import com.sylaria.mobile.fcshare.linkedin.api.request.UgcPostRequest
import com.sylaria.mobile.fcshare.linkedin.userUrn
import com.sylaria.mobile.fcshare.linkedin.util.Output
import com.sylaria.mobile.fcshare.linkedin.util.toOutput

class LinkedInTextPostUseCase {

    /**
     * Resolved on the first postText call, not when the use case is created.
     */
    private val linkedInApi: LinkedInApi by lazy { LinkedInApi.service }

    suspend fun postText(
        user: LinkedInUserData,
        text: String,
    ): Output<Unit> {
        // No media list is given, which matches the NONE category; the video post sets VIDEO
        // together with a media entry instead.
        return toOutput {
            linkedInApi.postUgc(
                accessToken = user.accessToken(),
                request = UgcPostRequest(
                    author = user.userUrn(),
                    specificContent = ShareContentPackage(
                        shareContent = ShareContent(
                            shareMediaCategory = ShareMediaCategory.NONE,
                            shareCommentary = TextElement(text = text)
                        )
                    )
                )
            )
        }
    }

}
