/*
 * Serializable content of one shown error: style, message, optional action button, and whether a
 * tap dismisses it.
 */
package com.valsavel.mobile.socialshare.newLook.errorDialog

import java.io.Serializable

data class ErrorData(
    val style: ErrorDialogStyle,
    val message: String,
    val actionText: String? = null,
    val errorAction: ErrorAction? = null,
    val isCancleble: Boolean = false
) : Serializable
