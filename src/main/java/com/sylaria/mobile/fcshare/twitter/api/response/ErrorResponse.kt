/*
 * Error payload of numeric code, name and message, decoded by kotlinx.serialization.
 */
package com.sylaria.mobile.fcshare.twitter.api.response

@kotlinx.serialization.Serializable
data class ErrorResponse(val code: Int, val name: String, val message: String)
