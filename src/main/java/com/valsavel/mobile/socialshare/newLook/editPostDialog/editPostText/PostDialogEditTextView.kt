/*
 * Shows a post's text in an editable field, with a horizontal strip of media previews and an
 * optional link preview card. Assigning data fills all three and starts an Rx pipeline that, once
 * typing pauses, finds @ and # tags and colours them in bold. Taps on media items pass through the
 * adapter to the registered ActionListener. The pipeline's Disposable is kept in subscription and
 * disposed when the view leaves the window.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewPostDialogEditTextBinding
import com.valsavel.mobile.socialshare.newLook.widgets.BasicItemDecoration
import com.valsavel.mobile.socialshare.utils.getDp
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PostDialogEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Keystrokes that come closer together than this produce a single highlighting pass.
         */
        const val DebounceTime: Long = 100 // milliseconds
    }

    /**
     * Maps each tapped item to the listener call for its type; if no listener has been set, the
     * tap does nothing.
     */
    private val imagePreviewAdapter by lazy {
        PostImagePreviewAdapter {
            when (it) {
                is EditPostPreviewData.Image -> {
                    actionListener?.onPhotoItemPreview(
                        photo = it.url,
                    )
                }
                is EditPostPreviewData.Video -> {
                    actionListener?.onVideoItemPreview(
                        videoUrl = it.url,
                    )
                }
            }
        }
    }

    /**
     * A non-null value redraws the view; setting null only clears the field and leaves the shown
     * content as it was.
     */
    var data: EditPostTextData? = null
        set(value) {
            field = value
            if (value != null) {
                setView(
                    value = value,
                )
            }
        }

    private val binding: ViewPostDialogEditTextBinding

    init {
        // Inflates the layout into this view itself, so bind(this) finds the child views on it.
        View.inflate(context, R.layout.view_post_dialog_edit_text, this)
        binding = ViewPostDialogEditTextBinding.bind(this)
        binding.imagePreviewList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = imagePreviewAdapter
            addItemDecoration(BasicItemDecoration(0, getDp(16)))
        }
    }

    private var actionListener: ActionListener? = null
    var subscription: Disposable? = null

    fun setActionListener(actionListener: ActionListener) {
        this.actionListener = actionListener
    }

    /**
     * Returns the field's current text as a plain String, without the highlighting spans.
     */
    fun getUpdatedText(): String = binding.postText.text.toString()

    private fun setView(value: EditPostTextData) {
        binding.apply {
            val color = ContextCompat.getColor(context, R.color.color_mentions)

            // Highlights @mentions and #hashtags while the user types
            subscription =
                postText.textChanges()
                    .skip(1)
                    .map { it.toString() }
                    .debounce(DebounceTime, TimeUnit.MILLISECONDS)
                    .map { snapshot -> snapshot to Regex("""\B([@#])\w+""").findAll(snapshot).iterator() }
                    .observeOn(Schedulers.io())
                    .subscribe { (snapshot, iterator) ->
                        post {
                            // A later change brings its own pass, so these ranges are skipped.
                            if (postText.text.toString() != snapshot) return@post
                            val text = postText.text
                            // Clears every CharacterStyle span, not only earlier highlights, so
                            // tags that were deleted or edited lose their styling before the
                            // current matches are applied.
                            text.getSpans(0, postText.text.length, CharacterStyle::class.java)
                                .forEach { postText.text.removeSpan(it) }

                            while (iterator.hasNext()) {
                                val result = iterator.next()
                                // Match ranges are inclusive, so last + 1 gives the exclusive end
                                // that setSpan expects. For "hi @ann" the match is 3..6, so the
                                // span covers 3 to 7. INCLUSIVE_INCLUSIVE lets the span grow when
                                // characters are typed at either edge, until the next pass.
                                postText.text?.setSpan(
                                    ForegroundColorSpan(color),
                                    result.range.first,
                                    result.range.last + 1,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                                )
                                postText.text?.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    result.range.first,
                                    result.range.last + 1,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                                )
                            }
                        }
                    }

            postText.setText(
                value.text,
            )
            imagePreviewList.isVisible = value.media.isNotEmpty()
            imagePreviewAdapter.setData(value.media)
            (value.linkPreview?.let { linkPreview ->
                tvLinkPreviewTitle.text = linkPreview.title
                tvLinkPreviewLink.text = linkPreview.linkUrl
                // The thumbnail loads only when a URL is present; otherwise ivLinkPreview keeps
                // its current content.
                linkPreview.thumbnailUrl?.let {
                    Glide.with(layoutLinkPreview)
                        .load(linkPreview.thumbnailUrl)
                        .apply(
                            RequestOptions()
                                .transform(CenterCrop())
                                .transform(RoundedCorners(getDp(12)))
                        )
                        .into(ivLinkPreview)
                }
                layoutLinkPreview.isVisible = true
            } ?: run {
                layoutLinkPreview.isVisible = false
            })
        }
    }

    /**
     * Stops the highlighting pipeline so no further work is posted to a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.dispose()
    }

}
