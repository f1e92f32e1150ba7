package com.valsavel.mobile.socialshare.newLook.editPostDialog.progress

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.BaseEditPostDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType

class PostDialogProgress : BaseEditPostDialog<PostDialogProgressView>() {

    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null

    override val headerType: DialogHeaderType
        get() = requireArguments().getParcelable(HEADER_TYPE)!!

    private var _contentView: PostDialogProgressView? = null
    override val contentView: PostDialogProgressView
        get() {
            if (_contentView == null) {
                _contentView = PostDialogProgressView(requireContext())
            }
            return _contentView!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays disabled until setProgress reports a value of at least MAX_PROGRESS.
        binding.buttonPositive.isEnabled = false // initially disabled

        // A back press or outside tap counts as declining, so it runs the same listener as the
        // negative button.
        dialog?.setOnCancelListener {
            negativeListener?.invoke()
        }

        binding.buttonNegative.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
        binding.buttonPositive.setOnClickListener {
            dismiss()
            positiveListener?.invoke()
        }
    }

    /**
     * Re-checked on every call, so 99 leaves the button disabled, 100 or 150 enables it, and a
     * later 50 disables it again.
     */
    fun setProgress(value: Int) {
        contentView.progress = value
        binding.buttonPositive.isEnabled = value >= MAX_PROGRESS
    }

    companion object {
        /**
         * The threshold for enabling the positive button; it equals the fixed maximum of the
         * view's progress bar.
         */
        const val MAX_PROGRESS = 100

        private const val HEADER_TYPE = "HEADER_TYPE"

        private fun newInstance(headerType: DialogHeaderType): PostDialogProgress {
            return PostDialogProgress().apply {
                arguments = bundleOf(HEADER_TYPE to headerType)
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            headerType: DialogHeaderType,
            negativeListener: (() -> Unit)?,
            positiveListener: (() -> Unit)?
        ): PostDialogProgress {
            return newInstance(headerType).apply {
                this.negativeListener = negativeListener
                this.positiveListener = positiveListener
                show(fragmentManager, this::class.simpleName)
            }
        }
    }
}
