/*
 * Sealed set of input rules, each pairing a user-facing message with a regex the input is checked
 * against. isTemporory is true only for the rules built from a comparison text given at
 * construction.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

sealed class RegexRequirement(
    open val requirementText: String,
    open val regex: Regex,
    val isTemporory: Boolean
) {
    data class GenericRequirement(
        override val requirementText: String,
        override val regex: Regex
    ) : RegexRequirement(requirementText, regex, false)


    object PasswordRequired : RegexRequirement(
        requirementText = "Password is required",
        regex = ".+".toRegex(),
        isTemporory = false
    )

    data class PasswordMustMatch(val text: String) : RegexRequirement(
        requirementText = "Passwords must match",
        regex = "^(${text.escapeSpecialCharacters()}$).*$".toRegex(),
        isTemporory = true
    )

    data class PasswordMustNotMatch(val text: String) : RegexRequirement(
        requirementText = "Password must not match old password",
        regex = "^(?!${text.escapeSpecialCharacters()}$).*$".toRegex(),
        isTemporory = true
    )

    data class IncorrectPassword(val text: String) : RegexRequirement(
        requirementText = "Password is not correct",
        regex = "^(?!${text.escapeSpecialCharacters()}$).*$".toRegex(),
        isTemporory = true
    )
}
