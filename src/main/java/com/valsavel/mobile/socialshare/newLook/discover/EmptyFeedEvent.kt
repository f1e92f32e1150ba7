/*
 * Tells the screen which empty-feed message to show, if any.
 */
package com.valsavel.mobile.socialshare.newLook.discover

sealed class EmptyFeedEvent {

    object None : EmptyFeedEvent()

    object ChangeFilter : EmptyFeedEvent()

    object NoPostsAvailable : EmptyFeedEvent()
}
