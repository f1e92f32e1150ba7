/*
 * Builds one row of rounded text pills for interest titles, showing as many as fit the view's
 * width, then a "+N" pill counting the ones left out. setInterests waits for a one-shot pre-draw
 * listener so the laid-out width is known, then clears the children and adds what layoutPills
 * returns. layoutPills relies on each pill already being measured at its natural size.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.valsavel.mobile.socialshare.R

/**
 * @see layoutPills
 */
class InterestsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel sizes are read from resources on first use and reused for every pill.
     */
    private val pillHeight by lazy { resources.getDimensionPixelSize(R.dimen.interests_pill_size) }
    private val horizontalMargin by lazy {resources.getDimensionPixelSize( R.dimen.interests_pill_horizontal_margin)}
    private val horizontalPadding by lazy{resources.getDimensionPixelSize( R.dimen.interests_pill_horizontal_padding)}

    init {
        orientation = HORIZONTAL
    }

    /**
     * With an empty list the row is only cleared. requestLayout makes sure a layout and draw pass
     * follows, and that pass fires the pending listener.
     */
    fun setInterests(interestTitles: List<String>, pillStyle: PillStyle) {
        OneShotPreDrawListener.add(this) {
            removeAllViews()

            if (interestTitles.isNotEmpty()) {
                layoutPills(pillStyle = pillStyle, interestTitles = interestTitles, layoutWidth = width)
                    .forEach(::addView)
            }
        }
        requestLayout()
    }

    /**
     * Tracks the used width, starting with a plus pill for all titles. pills[index] is always the
     * trailing plus pill, so each title swaps it out, and a plus pill for the remaining count is
     * added while some remain. Example: width 300, margin 8, plus pills 40, titles 100, 120, 90.
     * The start is 56, then 56+100-40+56=172 fits, giving [A, +2]. Next, 172+120-40+56=308
     * overflows, so [A, +2] is returned.
     */
    internal fun layoutPills(pillStyle: PillStyle, interestTitles: List<String>, layoutWidth: Int): MutableList<TextView> {
        var plusCount = interestTitles.size
        val plusPill = createInterestPill(pillStyle, "+$plusCount")

        var availableWidth = plusPill.measuredWidth + 2 * horizontalMargin

        val pills = mutableListOf(plusPill)

        for ((index, interestTitle) in interestTitles.withIndex()) {
            val pill = createInterestPill(pillStyle, interestTitle)

            // Title and plus pills carry the same margins, so only their measured widths differ.
            availableWidth += pill.measuredWidth - pills[index].measuredWidth

            plusCount--
            var plusSiblingPill: TextView? = null
            if (plusCount > 0) {
                plusSiblingPill = createInterestPill(pillStyle, "+$plusCount")
                availableWidth += plusSiblingPill.measuredWidth + 2 * horizontalMargin
            }

            when {
                // If even the first title overflows, only the initial plus pill is returned. If
                // every title fits, the last swap leaves no plus pill.
                availableWidth > layoutWidth -> break
                else -> {
                    pills.removeAt(index) // remove previous plus pill
                    pills.add(pill)
                    plusSiblingPill?.let(pills::add)
                }
            }
        }

        return pills
    }

    private fun createInterestPill(pillStyle: PillStyle, interestTitle: String): TextView {
        return when (pillStyle) {
            PillStyle.IMAGE -> createInterestPillImageStyle(interestTitle)
            PillStyle.TEXT -> createInterestPillTextStyle(interestTitle)
        }
    }

    private fun createInterestPillImageStyle(interestTitle: String): TextView {
        val context = context

        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(this.context, R.color.white))
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            setBackgroundResource(R.drawable.shape_round_rect_gray_30)
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, pillHeight).apply {
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
            }
            text = interestTitle

            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)

            // Unspecified specs give the pill its natural width before it is attached, and
            // layoutPills reads that width.
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
    }

    /**
     * Built the same way as the image style, differing only in text color and background.
     */
    private fun createInterestPillTextStyle(interestTitle: String): TextView {
        val context = context

        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(this.context, R.color.brownish_grey))
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
            setBackgroundResource(R.drawable.shape_round_rect_light_pink)
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                pillHeight
            ).apply {
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
            }
            text = interestTitle

            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)

            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
    }

    enum class PillStyle {
        IMAGE, TEXT
    }

}
