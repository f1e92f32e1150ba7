/*
 * Categories of failure for a Facebook share, including a cancelled share.
 */
package com.sylaria.mobile.fcshare.facebook.ui

internal enum class FacebookFailures {
    MissingMedia,
    MissingFacebookApp,
    FacebookError,
    Cancel
}
