/*
 * Lists the failure categories that Failure carries, plus a helper that turns a category and an
 * optional cause into a failed Result of any value type.
 */
package com.valsavel.mobile.socialshare.newLook.functional

enum class FailureType {
    NETWORK_EXCEPTION,
    SERVER_EXCEPTION,
    UNKNOWN,
    INVALID_USERNAME_OR_PASSWORD,
    AUTHENTICATION_EXCEPTION,
    QUERY_NOT_FOUND,
    ONE_INTEREST_REQUIRED,
    CANNOT_SIWTCH_USER,
    USER_NOT_FOUND,
    INVALID_POST_TYPE,
    POST_NOT_FOUND,
    USER_CANCELLED
}

inline fun <T> FailureType.toEither(throwable: Throwable? = null) =
    Result.left<T>(Failure(this, throwable))
