/*
 * Turns a list of EditPostPreviewData into image tiles for the edit dialog's horizontal preview
 * strip. Each item is inflated from its binding and bound by loading its url with rounded corners.
 * A play icon marks video items, and taps are reported through onClicked.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewPostDialogEditTextImagePreviewBinding
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseAdapter
import com.valsavel.mobile.socialshare.newLook.base.recyclerView.BaseViewHolder
import com.valsavel.mobile.socialshare.utils.getDp

class PostImagePreviewAdapter(
    val onClicked: (EditPostPreviewData) -> Unit,
) : BaseAdapter<EditPostPreviewData, PostImagePreviewAdapter.PostImagePreviewViewHolder>() {

    override fun getItemsLayout(viewType: Int): Int = R.layout.view_post_dialog_edit_text_image_preview

    override fun onBind(
        viewHolder: PostImagePreviewViewHolder,
        data: EditPostPreviewData,
        position: Int,
    ) {
        // Forwards to the holder, which does all the work for each item.
        viewHolder.onBind(data)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PostImagePreviewViewHolder = PostImagePreviewViewHolder(
        binding = ViewPostDialogEditTextImagePreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    )

    /**
     * Inner so that the click handler can reach the adapter's onClicked.
     */
    inner class PostImagePreviewViewHolder(
        val binding: ViewPostDialogEditTextImagePreviewBinding,
    ) : BaseViewHolder<EditPostPreviewData, ViewPostDialogEditTextImagePreviewBinding>(binding) {

        override fun onBind(data: EditPostPreviewData) {
            binding.apply {
                // TODO see if there is a way to fetch only a single frame from a video using Glide & load thumbnail
                Glide.with(root)
                    .load(data.url)
                    .apply(
                        RequestOptions()
                            .transform(RoundedCorners(getDp(12)))
                    )
                    .into(imageView)
                // Views are recycled, so the play icon is set on every bind; this hides it for an
                // image shown in a tile that last held a video.
                imagePlayView.isVisible = data is EditPostPreviewData.Video
                // Replaced on each bind, so a tap reports the item currently shown rather than the
                // one the tile was first bound to.
                root.setOnClickListener {
                    onClicked(data)
                }
            }
        }

    }

}
