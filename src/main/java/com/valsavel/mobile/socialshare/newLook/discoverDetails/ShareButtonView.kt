/*
 * A custom share button inflates its own layout and reads icon, network name and checked state
 * from XML attributes. Setting isChecked later shows or hides the check mark.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewShareButtonBinding

class ShareButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewShareButtonBinding

    var isChecked: Boolean = false
        set(value) {
            field = value
            // INVISIBLE keeps the icon's space, so the layout does not shift when toggling.
            binding.checkIcon.visibility = if (value) VISIBLE else INVISIBLE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_share_button, this, true)

        // Binding must come after inflation, since it looks up child views already attached to
        // this view.
        binding = ViewShareButtonBinding.bind(this)

        val arr = context.obtainStyledAttributes(
            attrs, R.styleable.ShareButtonView, defStyleAttr, defStyleRes
        )
        binding.socialIcon.setImageResource(
            arr.getResourceId(
                R.styleable.ShareButtonView_shareNetworkIcon, R.drawable.n_ic_instagram
            )
        )
        binding.networkName.text =
            arr.getString(R.styleable.ShareButtonView_shareNetworkName)
        // Defaults to true, so buttons start checked unless XML says otherwise; assigning through
        // the setter also updates the icon.
        isChecked = arr.getBoolean(R.styleable.ShareButtonView_isChecked, true)
        arr.recycle()
    }
}
