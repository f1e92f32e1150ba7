/*
 * Immutable value holder for an access token, its secret, user id and user name.
 */
package com.sylaria.mobile.fcshare.twitter.api.response

data class AccessTokenResponse(val authToken: String, val authSecret: String, val userId: String, val userName: String) {

}
