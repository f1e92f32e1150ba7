/*
 * One media entry of a discover item: its type, file and URL.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import com.valsavel.mobile.socialshare.newLook.discoverRepository.MediaItemType

data class DiscoveryItemMedia(
    val type: MediaItemType,
    val file: String,
    val url: String
)
