/*
 * Names what tapping an error's action button asks the listener to do.
 */
package com.valsavel.mobile.socialshare.newLook.errorDialog

enum class ErrorAction {
    RETRY,
    LOGOUT
}
