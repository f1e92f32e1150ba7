/*
 * Names the categories a page share can fail in, from login through sharing.
 */
package com.sylaria.mobile.fcshare.facebook_pages.ui

enum class FacebookPagesFailures {
    LoginError,
    NoPages,
    MediaUploadError,
    ShareError,
    Unknown

}
