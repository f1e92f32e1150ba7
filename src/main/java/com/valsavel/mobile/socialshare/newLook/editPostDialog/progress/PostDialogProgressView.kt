package com.valsavel.mobile.socialshare.newLook.editPostDialog.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ViewPostDialogDownloadingBinding

class PostDialogProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPostDialogDownloadingBinding

    /**
     * Any Int is accepted; the bar limits itself to its range, but the label shows the raw value,
     * so 150 shows a full bar and "150%".
     */
    var progress: Int = 0
        set(value) {
            field = value
            setView(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_post_dialog_downloading, this, true)
        binding = ViewPostDialogDownloadingBinding.bind(this)
        // A fixed maximum of 100, so the progress value reads directly as a percentage.
        binding.downloadProgress.max = 100
    }

    private fun setView(value: Int) {
        binding.downloadProgress.progress = value
        binding.tvProgress.text = "$value%"
    }
}
