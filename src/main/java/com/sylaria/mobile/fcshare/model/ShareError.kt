/*
 * Describes a failed share: a message, plus an optional type and cause.
 */
package com.sylaria.mobile.fcshare.model

data class ShareError(val errorMessage: String, val type: String = "", val ex: Throwable? = null)
