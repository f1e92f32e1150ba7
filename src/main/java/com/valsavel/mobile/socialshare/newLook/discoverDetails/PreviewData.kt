/*
 * Describes one preview item as a URL plus the layout resource that ImagePreviewAdapter uses as
 * the view type.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import androidx.annotation.LayoutRes
import com.valsavel.mobile.socialshare.R

/**
 * layoutId is fixed by each subclass, so a URL alone decides nothing about how the item is shown.
 */
sealed class PreviewData(open val url: String,
                         @LayoutRes val layoutId: Int) {
    data class Image(override val url: String) : PreviewData(url, R.layout.item_preview_image)
    data class Video(override val url: String) : PreviewData(url, R.layout.item_preview_video)
}
