/*
 * A settings-row view that inflates view_setting_button into itself and reads the ProfileButton
 * styled attributes once in init to set the title text, the chevron's visibility and an optional
 * coral title colour. The text property pushes each assigned value into the buttonText view. The
 * view starts non-clickable, and setListener is what turns clicks on.
 */
package com.valsavel.mobile.socialshare.newLook.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewSettingButtonBinding

class ProfileButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSettingButtonBinding

    var text: String = ""
        set(value) {
            field = value
            binding.buttonText.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_setting_button, this, true)
        // The layout is attached under this FrameLayout, so the binding is made from its root
        // child; the !! fails construction if the layout has no R.id.root.
        binding = ViewSettingButtonBinding.bind(findViewById<View>(R.id.root)!!)
        isClickable = false

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileButton)
        // Index 0 is read as a resource id, and -1 means the attribute was not set, so the
        // layout's own title stays.
        typedArray.getResourceId(0, -1).takeIf { it != -1 }?.let { binding.buttonTitle.setText(it) }
        // The chevron is shown unless index 2 is explicitly false.
        binding.buttonCheron.isVisible = typedArray.getBoolean(2, true)
        val isCoral = typedArray.getBoolean(1, false)
        if (isCoral) {
            binding.buttonTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_coral))
        }
        // The TypedArray is recycled only after all three reads.
        typedArray.recycle()
    }

    fun setListener(litener: () -> Unit) {
        // Clicks are enabled only here, so a button that never gets a listener gives no click
        // feedback.
        isClickable = true
        this.setOnClickListener {
            litener.invoke()
        }
    }
}
