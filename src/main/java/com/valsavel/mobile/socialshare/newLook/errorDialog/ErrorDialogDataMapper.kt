/*
 * Turns a Failure into the ErrorData that the error bar shows. It picks the message and button
 * texts from ResourceManager according to the failure type. Connection, server and expired-login
 * failures become an ERROR that a tap does not dismiss, with a retry or logout action. Input
 * problems become a dismissable WARNING with no button. Any other type falls back to a dismissable
 * generic message.
 */
package com.valsavel.mobile.socialshare.newLook.errorDialog

import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import com.valsavel.mobile.socialshare.newLook.resourceManager.ResourceManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorDialogDataMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * Only failureType is read. Any type without its own branch gets the unknown-error message and
     * no action button.
     */
    fun toErrorDialogData(failure: Failure): ErrorData {
        return when (failure.failureType) {
            FailureType.NETWORK_EXCEPTION -> ErrorData(
                style = ErrorDialogStyle.ERROR,
                message = resourceManager.networkException,
                actionText = resourceManager.retry,
                errorAction = ErrorAction.RETRY,
                isCancleble = false
            )

            FailureType.SERVER_EXCEPTION -> ErrorData(
                style = ErrorDialogStyle.ERROR,
                message = resourceManager.serverException,
                actionText = resourceManager.retry,
                errorAction = ErrorAction.RETRY,
                isCancleble = false
            )

            // Offers logout instead of retry, so ErrorViewHolder's listener receives LOGOUT when
            // the button is tapped.
            FailureType.AUTHENTICATION_EXCEPTION -> ErrorData(
                style = ErrorDialogStyle.ERROR,
                message = resourceManager.authenticationTokenExpiredException,
                actionText = resourceManager.logout,
                errorAction = ErrorAction.LOGOUT,
                isCancleble = false
            )

            FailureType.INVALID_USERNAME_OR_PASSWORD -> ErrorData(
                style = ErrorDialogStyle.WARNING,
                message = resourceManager.invalidEmailAndPasswordCombination,
                isCancleble = true
            )

            FailureType.ONE_INTEREST_REQUIRED -> ErrorData(
                style = ErrorDialogStyle.WARNING,
                message = resourceManager.selectAtLeastOneInterest,
                isCancleble = true
            )

            // Shares the post-not-found text with POST_NOT_FOUND, but as a dismissable warning
            // with no retry button.
            FailureType.QUERY_NOT_FOUND -> ErrorData(
                style = ErrorDialogStyle.WARNING,
                message = resourceManager.postNotFound,
                isCancleble = true
            )

            // isCancleble keeps its default of false, so tapping the bar does not dismiss it and
            // only the retry button reacts.
            FailureType.POST_NOT_FOUND -> ErrorData(
                style = ErrorDialogStyle.ERROR,
                message = resourceManager.postNotFound,
                actionText = resourceManager.retry,
                errorAction = ErrorAction.RETRY
            )

            else -> ErrorData(
                style = ErrorDialogStyle.ERROR,
                message = resourceManager.unknownException,
                isCancleble = true,
            )
        }
    }
}
