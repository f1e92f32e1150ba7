/*
 * Shows interests as wrapping checkbox pills and reports the whole list back whenever one is
 * toggled. setInterests rebuilds the pills, and each pill keeps its interest id in its tag and its
 * title in its text, so the list can be rebuilt from the views alone. Toggling a pill runs
 * onCheckedChanged, which re-enables every pill, locks the sole checked one and hands the rebuilt
 * list to the listener set by onInterestsSelected.
 */
package com.valsavel.mobile.socialshare.newLook.feedFilter

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.valsavel.mobile.socialshare.R
import com.google.android.flexbox.FlexboxLayout

class SelectableInterestsLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {
    private var listener: ((List<SelectableInterest>) -> Unit)? = null
    /**
     * Each dimension is resolved once, on first use, then shared by every pill.
     */
    private val pillHeight by lazy { resources.getDimensionPixelSize(R.dimen.interests_small_radio_size) }
    private val horizontalPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.interests_small_radio_horizontal_padding)
    }
    private val pillMargin by lazy { resources.getDimensionPixelSize(R.dimen.interests_small_radio_margin) }

    fun setInterests(interests: List<SelectableInterest>) {
        interests.apply {
            // The check runs before removeAllViews, so a list with no selected interest throws and
            // leaves the current pills as they were.
            ensureValidState(this)
            removeAllViews()
            create(this).forEach { addView(it) }
            disableLastButton(allButtons)
        }
    }

    fun onInterestsSelected(listener: ((List<SelectableInterest>) -> Unit)?) {
        this.listener = listener
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(allButtons) {
            // Enabling all first undoes an earlier lock. For example, A is the sole checked pill
            // and disabled, and the user checks B, so both become enabled. If A is then unchecked,
            // B alone is checked and the next line disables it.
            enableAllButtons(this)
            disableLastButton(this)
            listener?.invoke(toSelectableInterests(this))
        }
    }

    private fun ensureValidState(interests: List<SelectableInterest>) {
        if (interests.none { it.isSelected }) {
            throw IllegalStateException("Please select at least one interest")
        }
    }

    private fun create(interests: List<SelectableInterest>): List<CheckBox> = interests.map {
        createInterestPillCheckBox(it)
    }

    private fun createInterestPillCheckBox(interest: SelectableInterest) = CheckBox(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val colors = ContextCompat.getColorStateList(context, R.color.interests_radio_button)
        setTextColor(colors)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        setBackgroundResource(R.drawable.selector_radio_button_default)
        gravity = Gravity.CENTER
        layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pillHeight).apply {
            setMargins(pillMargin, pillMargin, pillMargin, pillMargin)
        }
        text = interest.title
        tag = interest.id
        setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        buttonDrawable = null
        // The checked state is set before the listener is attached, so building pills never calls
        // onCheckedChanged or the listener.
        isChecked = interest.isSelected
        setOnCheckedChangeListener(this@SelectableInterestsLayout)
    }

    // The only checked button can't be unchecked, so at least one interest stays selected.
    private fun disableLastButton(buttons: List<CheckBox>) {
        // singleOrNull gives null when two or more pills are checked, so nothing is disabled then.
        buttons.filter { it.isChecked }.singleOrNull()?.also { it.isEnabled = false }
    }

    private fun toSelectableInterests(buttons: List<CheckBox>) = buttons.map {
        // The tag and text were set from id and title when the pill was created, so the String
        // cast holds for pills built here.
        SelectableInterest(it.tag as String, it.text.toString(), it.isChecked)
    }

    private fun enableAllButtons(buttons: List<CheckBox>) = buttons.forEach { element ->
        element.isEnabled = true
    }

    /**
     * This is recomputed on every access from the current children, and it keeps only the
     * CheckBoxes, in child order.
     */
    private val allButtons: List<CheckBox> get() = mutableListOf<CheckBox>().apply {
        (0..childCount).forEach {
            if (getChildAt(it) is CheckBox) add(getChildAt(it) as CheckBox)
        }
    }
}
