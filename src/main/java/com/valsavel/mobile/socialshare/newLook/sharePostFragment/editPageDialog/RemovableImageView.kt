/*
 * Compound view that shows one media item's image, loaded with Glide from its originalUrl. Its
 * remove button clears the item, which hides the view.
 */
package com.valsavel.mobile.socialshare.newLook.sharePostFragment.editPageDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewRemovableImageBinding
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.ShareMedia

class RemovableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_removable_image, this, true)
    }
    /**
     * Must follow the inflating init block: initializers run in declaration order, and bind needs
     * the inflated children to exist.
     */
    private val binding = ViewRemovableImageBinding.bind(this)

    var media: ShareMedia? = null
        set(value) {
            // A non-null value starts a Glide load into postImage. Null sets visibility to GONE
            // but leaves the view in its parent.
            field = value
            if (field != null) {
                Glide.with(context)
                    .load(value!!.originalUrl)
                    .into(binding.postImage)
            } else {
                visibility = View.GONE
            }
        }

    init {
        binding.remove.setOnClickListener {
            media = null
        }
    }
}
