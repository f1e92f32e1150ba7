/*
 * Pairs a failure category with an optional cause and logs it through Timber: the constructor logs
 * any throwable, and the create factories also log after construction.
 */
package com.valsavel.mobile.socialshare.newLook.functional

import timber.log.Timber

data class Failure constructor(val failureType: FailureType, val throwable: Throwable? = null) {

    init {
        throwable?.let { Timber.e(it, failureType.name) }
    }

    companion object {
        @JvmStatic
        fun create(failureType: FailureType, throwable: Throwable?) =
            Failure(failureType, throwable).also { Timber.e(throwable, failureType.name) }

        fun create(failureType: FailureType) =
            Failure(failureType).also { Timber.e(failureType.name) }
    }
}
