package com.sylaria.mobile.fcshare.twitter.api

/**
 * Processing states of an uploaded file: done, still processing, or failed.
 */
private const val FileStatusSucceeded: String = "succeeded"
private const val FileStatusPending: String = "in_progress"
private const val FileStatusFailed: String = "failed"
