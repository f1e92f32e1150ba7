/*
 * Binds one discover-details record onto a post screen layout and builds rounded text pills for
 * its interest titles. The constructor sends both close controls to the given callback, consumes
 * system window insets, and hides the scrolling content. That content stays hidden until setView
 * gets non-null data. setView sets the texts, chooses between toolbar mode and media-background
 * mode, rebuilds the pill row, then formats the expiry line. The pill dimensions are read from
 * resources once, on first use, and every pill shares them.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ActivityPostBinding
import com.valsavel.mobile.socialshare.utils.markMentions

class DetailsViewHolder(private val binding: ActivityPostBinding, close: () -> Unit) {
    private val pillHeight by lazy {
        binding.root.resources.getDimensionPixelSize(
            R.dimen.interests_pill_size
        )
    }
    private val horizontalMargin by lazy {
        binding.root.resources.getDimensionPixelSize(
            R.dimen.interests_pill_horizontal_margin
        )
    }
    private val horizontalPadding by lazy {
        binding.root.resources.getDimensionPixelSize(
            R.dimen.interests_pill_horizontal_padding
        )
    }

    init {
        binding.toolbar.rightListener {
            close()
        }
        binding.close.setOnClickListener {
            close()
        }
        // Returning the consumed insets keeps them from being passed on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets.consumeSystemWindowInsets()
        }
        binding.nestedScroll.isVisible = false

    }


    fun setView(data: DiscoverDetailsData?) {
        // A null record changes nothing, so the content stays hidden if no data has arrived yet.
        if (data == null) return
        binding.nestedScroll.isVisible = true
        binding.title.text = data.title
        binding.description.text = data.description
        binding.title.markMentions()
        binding.description.markMentions()
        // The row is cleared first so repeated calls replace the pills rather than adding
        // duplicates.
        binding.interestsLayout.removeAllViews()

        // An image or a video alone is enough: an image with no video hides the toolbar and shows
        // the close button and preview, while neither shows only the toolbar.
        val isBackgroundMode = data.postImage != null || data.postVideo != null
        binding.toolbar.isVisible = !isBackgroundMode
        binding.close.isGone = !isBackgroundMode
        binding.multiImagePreview.isGone = !isBackgroundMode

        data.interestTitles.forEach {
            binding.interestsLayout.addView(createInterestPill(it))
        }

        setExpiresDate(data)
    }

    private fun setExpiresDate(data: DiscoverDetailsData) {
        binding.run {
            // The day count both picks the plural form and fills in the number.
            val willExpiresStringRes =
                root.resources.getQuantityString(
                    R.plurals.will_expire_at,
                    data.expiresInDays,
                    data.expiresInDays
                )
            val willExpiresSpannable =
                SpannableString(willExpiresStringRes)

            // Everything from character 14 to the end is coloured, so the resolved string must be
            // at least 14 characters long or setSpan throws.
            willExpiresSpannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        root.context,
                        R.color.bright_orange
                    )
                ),
                14,
                willExpiresStringRes.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            expiresDate.text = willExpiresSpannable
            // The text is still assigned when days are zero or negative, but the line is hidden.
            expiresDate.isVisible = data.expiresInDays > 0
        }
    }

    private fun createInterestPill(interestTitle: String): TextView {

        return TextView(this.binding.root.context).apply {

            // The title is used as given; no case change is applied.
            val upperText = interestTitle
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.brownish_grey
                )
            )
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            setBackgroundResource(R.drawable.shape_round_rect_light_pink)
            gravity = Gravity.CENTER
            layoutParams =
                LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, pillHeight).apply {
                    marginStart = horizontalMargin
                    marginEnd = horizontalMargin
                    // setMargins overwrites all four sides with the same value, so with a 4px
                    // margin two neighbouring pills sit 8px apart.
                    setMargins(
                        horizontalMargin,
                        horizontalMargin,
                        horizontalMargin,
                        horizontalMargin
                    )
                }
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
            text = upperText
        }
    }
}
