/*
 * Sealed outcome of an Instagram share: a single success object, or a failure carrying its type,
 * message and optional cause.
 */
package com.sylaria.mobile.fcshare.instagram.ui.model

sealed class InstagramEvent {
    object ShareSucceeded : InstagramEvent()
    data class ShareFailure(val errorType : String, val errorMessage : String, val ex : Throwable?) :
        InstagramEvent()
}
