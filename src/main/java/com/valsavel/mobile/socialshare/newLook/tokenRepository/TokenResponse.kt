/*
 * Gson model of the token reply, mapping snake_case JSON keys onto the properties through
 * SerializedName.
 */
package com.valsavel.mobile.socialshare.newLook.tokenRepository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenResponse(@Expose
                         @SerializedName("access_token")
                         var accessToken: String,
                         @Expose
                         @SerializedName("expires_in")
                         var expiresIn: Int,
                         @Expose
                         @SerializedName("token_type")
                         var tokenType: String,
                         @Expose
                         @SerializedName("refresh_token")
                         var refreshToken: String)
