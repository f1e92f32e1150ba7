/*
 * Result type: Success holds a non-null value, while Error holds a LinkedInErrors kind, a message
 * and an optional cause, and as Output<Nothing> it fits any Output<T>.
 */
package com.sylaria.mobile.fcshare.linkedin.util

import com.sylaria.mobile.fcshare.linkedin.LinkedInErrors

sealed class Output<out T> {
    data class Success<T : Any>(
        val data: T
    ) : Output<T>()

    data class Error(
        val exceptionType: LinkedInErrors,
        val message: String?,
        val throwable: Throwable? = null
    ) : Output<Nothing>()
}
