/*
 * Callback that asks to open the details of a post by its id.
 */
package com.valsavel.mobile.socialshare.newLook.discover

interface DiscoverInteractionListener {
    fun onPostDetails(id: String)
}
