package com.sylaria.mobile.fcshare.instagram.ui

/**
 * Kinds of share failure; a user cancel is counted among them.
 */
enum class InstagramFailures {

    /** 該当メディアが存在しない. */
    MissingMedia,

    /** Instagram がインストールされていない. */
    MissingInstagramApp,

    /** キャンセル. */
    Cancel
}
