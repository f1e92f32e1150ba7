/*
 * Gson body for the token call, sending the user's credentials with fixed client and grant_type
 * fields.
 */
package com.valsavel.mobile.socialshare.newLook.tokenRepository

import com.google.gson.annotations.SerializedName

data class TokenRequest(@SerializedName("password") val password: String,
                        @SerializedName("username") val username: String) {

    /**
     * These are body properties, so data-class equals, copy and toString leave them out.
     */
    @SerializedName("client_secret")
    val clientSecret: String = "YOUR_CLIENT_SECRET"

    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID"

    @SerializedName("grant_type")
    val grantType: String = "password"
}
