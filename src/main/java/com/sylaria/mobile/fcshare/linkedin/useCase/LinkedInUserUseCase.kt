/*
 * Turns an OAuth authorization code into LinkedInUserData. getTokenAndUser trades the code,
 * redirect URI and client credentials for an access token, then uses that token to fetch the
 * profile, so the two calls must run in this order.
 */
package com.sylaria.mobile.fcshare.linkedin.useCase

import com.sylaria.mobile.fcshare.linkedin.LinkedInUserData
import com.sylaria.mobile.fcshare.linkedin.api.LinkedInApi
import com.sylaria.mobile.fcshare.linkedin.api.LinkedInLoginApi
import com.sylaria.mobile.fcshare.linkedin.util.Output
import com.sylaria.mobile.fcshare.linkedin.util.toOutput

class LinkedInUserUseCase {

    private val loginApi: LinkedInLoginApi by lazy { LinkedInLoginApi.service }
    private val linkedInApi: LinkedInApi by lazy { LinkedInApi.service }

    suspend fun getTokenAndUser(
        code: String,
        redirectUri: String,
        clientId: String,
        clientSecret: String,
    ): Output<LinkedInUserData> = toOutput {
        val response = loginApi.getAccessToken(
            code = code,
            redirectUri = redirectUri,
            clientId = clientId,
            clientSecret = clientSecret,
        )

        // The Authorization value is built here with the Bearer prefix, while the token kept in
        // LinkedInUserData below is the bare value.
        val user = linkedInApi.getUser(
            accessToken = "Bearer ${response.accessToken}"
        )

        LinkedInUserData(
            token = response.accessToken,
            linkedInUserId = user.id,
        )
    }
}
