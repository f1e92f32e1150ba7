/*
 * Outcomes the password screen reacts to: success, or a rejected old password with message text.
 */
package com.valsavel.mobile.socialshare.newLook.changePassword

sealed class ChangePasswordEvent(
) {
    object Success : ChangePasswordEvent()
    data class IncorrectOldPassword(val text: String) : ChangePasswordEvent()
}
