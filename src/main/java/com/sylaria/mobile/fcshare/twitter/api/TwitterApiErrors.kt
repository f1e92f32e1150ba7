/*
 * A plain enum of error kinds that holds no data or behavior.
 */
package com.sylaria.mobile.fcshare.twitter.api

enum class TwitterApiErrors {
    Unknown,
    RequestTokenError,
    WrongUser,
    FileNotExists,
    FileWrongMimeType,
    FileUploadFailure,
    TweetFailure,
}
