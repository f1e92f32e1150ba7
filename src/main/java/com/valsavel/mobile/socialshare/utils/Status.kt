/*
 * The three states a Resource can report: success, error, loading.
 */
package com.valsavel.mobile.socialshare.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
