/*
 * Supplies the body of the share error dialog by inflating its layout into this ConstraintLayout.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewPostDialogShareErrorBinding
import androidx.constraintlayout.widget.ConstraintLayout

internal class ShareErrorDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPostDialogShareErrorBinding

    init {
        // Attaching to this view makes it the parent of the inflated children, which is what lets
        // bind(this) find them.
        LayoutInflater.from(context).inflate(R.layout.view_post_dialog_share_error, this, true)

        binding = ViewPostDialogShareErrorBinding.bind(this)
    }

}
