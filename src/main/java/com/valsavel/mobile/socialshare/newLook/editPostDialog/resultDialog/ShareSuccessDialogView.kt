/*
 * Renders the success message and exposes its done button to ShareSuccessDialog. The description
 * is reformatted whenever a network string resource id is assigned to netWork.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.annotation.StringRes
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewPostDialogShareSuccessBinding
import androidx.constraintlayout.widget.ConstraintLayout

internal class ShareSuccessDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPostDialogShareSuccessBinding

    /**
     * Assigning null only stores it and leaves the current description unchanged, while a non-null
     * id rewrites the text immediately.
     */
    var netWork: Int? = null
        set(value) {
            field = value
            value?.let { updateDescription(it) }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_post_dialog_share_success, this, true)

        binding = ViewPostDialogShareSuccessBinding.bind(this)
    }

    /**
     * Exposed so the dialog can attach its click listener; the binding behind it is ready once
     * init has run.
     */
    val buttonDone: Button
        get() = binding.buttonDone

    /**
     * Resolves the network id to its string, then inserts it as the format argument of the success
     * description resource.
     */
    private fun updateDescription(@StringRes network: Int) {
        binding.successDescription.text =
            context.getString(R.string.txt_share_success_description, context.getString(network))
    }
}
