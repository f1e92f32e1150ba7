/*
 * Wraps one ShareConfig; instances are equal exactly when their configs are equal.
 */
package com.sylaria.mobile.fcshare.model

data class ShareSuccess(val shareConfig: ShareConfig)
