/*
 * Checks the sign-in fields, returning a message string on failure or null when the value is
 * valid. For example, password "abc" gives the too-short text, "abcd" gives null, and an empty
 * value in either field gives the required text.
 */
package com.valsavel.mobile.socialshare.newLook.login

import android.util.Patterns
import com.valsavel.mobile.socialshare.newLook.resourceManager.ResourceManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginValidator @Inject constructor(
    private val resourceManager: ResourceManager
) {
    fun isPasswordValid(password: String): String? = when {
        password.isEmpty() -> resourceManager.requiredString
        password.length < 4 -> resourceManager.passwordToShortString
        else -> null
    }

    fun isEmailValid(email: String): String? = when {
        email.isEmpty() -> resourceManager.requiredString
        Patterns.EMAIL_ADDRESS.matcher(email).matches().not() -> resourceManager.emailIsInvalidString
        else -> null
    }
}
