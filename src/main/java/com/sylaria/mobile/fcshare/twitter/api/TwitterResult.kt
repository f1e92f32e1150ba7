/*
 * Carries a service call's outcome as either the returned data, or an error kind with a message
 * and an optional cause.
 */
package com.sylaria.mobile.fcshare.twitter.api

sealed class TwitterResult<T> {
    data class Success<T>(val data: T) : TwitterResult<T>()
    data class Error<T>(
        val type: TwitterApiErrors,
        val message: String,
        val throwable: Throwable? = null
    ) : TwitterResult<T>()
}
