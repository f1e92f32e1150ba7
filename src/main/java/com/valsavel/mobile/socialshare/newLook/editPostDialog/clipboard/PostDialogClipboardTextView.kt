/*
 * A constraint layout that inflates the clipboard notice layout into itself and reports whether
 * the user left the don't-show-again box unchecked.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.clipboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewPostDialogCopyToClipboardBinding

class PostDialogClipboardTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPostDialogCopyToClipboardBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_post_dialog_copy_to_clipboard, this, true)
        // Binding to this view works because the inflate call above attached the layout's children
        // directly to it.
        binding = ViewPostDialogCopyToClipboardBinding.bind(this)
    }

    /**
     * Returns true when the box is unchecked, so ticking the box makes this return false.
     */
    fun showAgain() = !binding.dontShowAgain.isChecked

}
