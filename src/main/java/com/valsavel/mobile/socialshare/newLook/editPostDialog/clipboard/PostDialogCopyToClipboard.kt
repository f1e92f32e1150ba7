/*
 * A dialog built on BaseEditPostDialog that shows the clipboard notice view under a header taken
 * from its arguments. Callers use show, which creates the dialog, stores both listeners in fields
 * and then shows it. Cancelling the dialog or tapping the negative button calls the negative
 * listener. The positive button passes the checkbox choice to its listener.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.clipboard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.BaseEditPostDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType

// Dialog about copying to the clipboard; the positive listener gets the "show again" choice
class PostDialogCopyToClipboard : BaseEditPostDialog<PostDialogClipboardTextView>() {

    /**
     * Created on first access through contentView, so later reads return the same view and its
     * checkbox state.
     */
    private var _contentView: PostDialogClipboardTextView? = null

    private var negativeListener: (() -> Unit)? = null
    private var positiveListener: ((showAgain: Boolean) -> Unit)? = null

    /**
     * Needs the arguments set by newInstance, and the !! throws if the header entry is absent.
     */
    override val headerType: DialogHeaderType
        get() = requireArguments().getParcelable(HEADER_TYPE)!!

    override val contentView: PostDialogClipboardTextView
        get() {
            if (_contentView == null) _contentView = PostDialogClipboardTextView(requireContext())
            return _contentView!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancelling, for example with the back key, ends up at the same negative listener as the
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
            // Reads the checkbox from the cached content view before handing it to the listener.
            positiveListener?.invoke(contentView.showAgain())
        }
    }

    companion object {

        /**
         * The listeners are assigned before the dialog is shown, so they are already set by the
         * time a button can be tapped.
         */
        fun show(
            fragmentManager: FragmentManager,
            headerType: DialogHeaderType,
            negativeListener: (() -> Unit)?,
            positiveListener: ((showAgain: Boolean) -> Unit)?,
        ) = newInstance(headerType).apply {
            this.negativeListener = negativeListener
            this.positiveListener = positiveListener
            show(fragmentManager, PostDialogCopyToClipboard::class.simpleName)
        }

        /**
         * Stores the header type in the arguments bundle, where the headerType getter reads it
         * back.
         */
        fun newInstance(type: DialogHeaderType) = PostDialogCopyToClipboard().apply {
            arguments = bundleOf(HEADER_TYPE to type)
        }
        private const val HEADER_TYPE = "HEADER_TYPE"
    }
}
