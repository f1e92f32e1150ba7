/*
 * Wraps a value with a load status, plus an optional message and cause for errors. Factory methods
 * fill in the status, and map transforms the data while keeping status, message and exception.
 */
package com.valsavel.mobile.socialshare.utils

data class Resource<T>(val status: Status, val data: T?, val message: String?, val exception: Throwable?) {

    fun <R> map(block: (T?) -> R): Resource<R> {
        // block receives data as it is, so it must handle null, for example while loading.
        return Resource(status, block(data), message, exception)
    }

    companion object {
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data, null, null)
        fun <T> error(exception: Throwable?, msg: String?, data: T?) = Resource(Status.ERROR, data, msg, exception)
        fun <T> error(msg: String, data: T?) = Resource(Status.ERROR, data, msg, null)
        fun <T> loading(data: T?) = Resource(Status.LOADING, data, null, null)
    }

}
