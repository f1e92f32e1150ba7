/*
 * Feed filters the sheet offers; NoFilter is shown as Discover.
 */
package com.valsavel.mobile.socialshare.newLook.feedFilter

enum class FilterType {
    NoFilter, AlreadyShared, HiddenPosts
}
