/*
 * Declares the localized texts that validation and error handling read as plain properties, so
 * callers can get them without touching Android resources.
 */
package com.valsavel.mobile.socialshare.newLook.resourceManager

interface ResourceManager {
    val requiredString: String

    val passwordToShortString: String

    val emailIsInvalidString: String

    val invalidEmailAndPasswordCombination: String

    val networkException: String

    val unknownException: String

    val authenticationTokenExpiredException: String

    val serverException: String

    val retry: String

    val logout: String

    val selectAtLeastOneInterest: String

    val postNotFound: String
}
