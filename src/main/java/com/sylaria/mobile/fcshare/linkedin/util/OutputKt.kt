/*
 * Runs a suspending call and wraps its value in Output.Success, or wraps any Exception in
 * Output.Error tagged SERVER_ERROR with the exception's localized message.
 */
@file:JvmName("OutputKt")

package com.sylaria.mobile.fcshare.linkedin.util

import com.sylaria.mobile.fcshare.linkedin.LinkedInErrors

internal suspend fun <T : Any> toOutput(invocation: suspend () -> T): Output<T> {
    return try {
        Output.Success(invocation.invoke())
    } catch (e: Exception) {
        e.printStackTrace()
        Output.Error(LinkedInErrors.SERVER_ERROR, e.localizedMessage, e)
    }
}
