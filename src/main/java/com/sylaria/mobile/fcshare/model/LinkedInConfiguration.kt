/*
 * LinkedIn client credentials and redirect URL, plus a token and user id that may be null.
 */
package com.sylaria.mobile.fcshare.model

data class LinkedInConfiguration(val clientId: String,
                                 val clientSecret: String,
                                 val redirectUrl : String,
                                 val token : String?,
                                 val linkedInUserId: String?)
