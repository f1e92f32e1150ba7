/*
 * Bottom sheet for editing a Facebook page post. The message field is filled from data.title with
 * bracketed mentions styled, then a removable link view and one removable view per media item are
 * stacked into editableLayout. A text watcher and the Next button both require a non-blank
 * message. Cancel, or Next with a valid message, dismisses the sheet. The caller must assign data
 * before the view is created.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.editPageDialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import com.valsavel.mobile.socialshare.databinding.BottomSheetEditPagePostBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseBottomSheetFragment
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.MediaType
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.ShareMedia
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostData

class FacebookPageEditPostDialog : BaseBottomSheetFragment<BottomSheetEditPagePostBinding>()  {
    /**
     * Must be set before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: SharePostData.FacebookPage
    override val bindingInflater: (LayoutInflater) -> BottomSheetEditPagePostBinding = BottomSheetEditPagePostBinding::inflate

    /**
     * Hold the added child views. Removing an item in one of them only hides it, so it stays
     * referenced here.
     */
    private var linkView: RemovableLinkView? = null
    private val imageViewList: MutableList<RemovableImageView> = mutableListOf()
    private val videoViewList: MutableList<RemovableVideoView> = mutableListOf()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.message.setText(data.title)

        "@\\[[a-zA-Z0-9]*\\]".toRegex().findAll(data.title).forEach {
            // Match ranges are inclusive while setSpan's end is exclusive, hence last + 1: a match
            // "@[ab]" at 0..4 is spanned over 0 to 5. Spans are applied once, to the text just
            // set, and are not recomputed as the user types.
            binding.message.text?.setSpan(ForegroundColorSpan(Color.BLACK), it.range.first, it.range.last + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.message.text?.setSpan(StyleSpan(Typeface.BOLD), it.range.first, it.range.last + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.message.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the error while the text is blank and clears it once any non-blank text
                // exists.
                binding.message.error = if (s.isNullOrBlank()) "Required" else null
            }
        })

        // Added before the media loop, so the link view comes first in editableLayout.
        toLinkView(data)
        data.media.forEach { media ->
            when(media.mediaType) {
                MediaType.Video -> toVideoView(media)
                MediaType.Image -> toImageView(media)
            }
        }


        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.next.setOnClickListener {
            // Blank input keeps the sheet open with the error shown.
            if (binding.message.text.isBlank()) {
                binding.message.error = "Required"
                return@setOnClickListener
            }
            dismiss()
        }
    }

    private fun toLinkView(page: SharePostData.FacebookPage): RemovableLinkView = RemovableLinkView(requireContext()).also {
        it.link = page.linkUrl
        binding.editableLayout.addView(it)
        linkView = it
    }

    private fun toVideoView(media: ShareMedia): RemovableVideoView = RemovableVideoView(requireContext()).also {
        it.media = media
        binding.editableLayout.addView(it)
        videoViewList.add(it)
    }

    private fun toImageView(media: ShareMedia): RemovableImageView = RemovableImageView(requireContext()).also {
        it.media = media
        binding.editableLayout.addView(it)
        imageViewList.add(it)
    }

}
