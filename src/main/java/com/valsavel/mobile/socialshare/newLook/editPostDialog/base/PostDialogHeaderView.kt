/*
 * Displays a post dialog header, an icon plus a formatted title, for the DialogHeaderType assigned
 * to type. The layout is inflated into this view at construction, and each non-null assignment
 * resolves the type's resources into the child views.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewPostDialogHeaderBinding
import android.widget.LinearLayout

class PostDialogHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var type: DialogHeaderType? = null
        set(value) {
            // Assigning null stores null but leaves the last shown icon and title in place.
            field = value
            value?.let {
                setView(it)
            }
        }

    private val binding: ViewPostDialogHeaderBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_post_dialog_header, this, true)
        binding = ViewPostDialogHeaderBinding.bind(this)
    }

    private fun setView(value: DialogHeaderType) {
        binding.socialNetworkIcon.setImageResource(value.icon)
        val name = context.getString(value.name)
        // The resolved network name fills the placeholder of the title format string.
        binding.socialNetworkText.text = context.getString(R.string.post_dialog_header_title, name)
    }
}
