/*
 * Compound view that shows a link as plain URL text, with a remove button that clears the link.
 * Setting a null link hides the view.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.editPageDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewRemovableLinkBinding

class RemovableLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_removable_link, this, true)
    }
    /**
     * Placed after the inflating init block, because initializers run in order and bind needs the
     * inflated children.
     */
    private val binding = ViewRemovableLinkBinding.bind(this)

    var link: String? = null
        set(value) {
            field = value
            if (field != null) {
                // Always takes the plain-text path: the URL is shown in siteUrlUgly and siteCard
                // stays hidden.
                fallback()
            } else {
                visibility = View.GONE
            }
        }

    init {
        binding.remove.setOnClickListener {
            // Clearing the link goes through the setter, which sets visibility to GONE but keeps
            // the view attached.
            link = null
        }
    }
    private fun fallback() {
        binding.siteUrlUgly.setText(link)
        binding.siteCard.isVisible = false
        binding.siteUrlUgly.isVisible = true
    }

}
