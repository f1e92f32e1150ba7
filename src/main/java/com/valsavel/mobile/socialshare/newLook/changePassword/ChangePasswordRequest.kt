/*
 * Body sent to the change-password endpoint: two new-password strings plus oldPassword.
 */
package com.valsavel.mobile.socialshare.newLook.changePassword

data class ChangePasswordRequest(
    val password: Password,
    val oldPassword: String,
) {
    class Password(
        val first: String,
        val second: String,
    )
}
