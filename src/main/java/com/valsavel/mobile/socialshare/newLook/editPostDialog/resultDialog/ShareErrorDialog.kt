/*
 * Shows a failure message after a post share fails, with a negative choice and a positive edit
 * choice. The companion show builds the fragment with its header type in the arguments, stores
 * both callbacks on the instance and adds it through a fragment transaction. onViewCreated then
 * relabels the base dialog's positive button and binds both buttons and cancellation to the
 * callbacks. The content view is built lazily and kept for the dialog's lifetime.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.BaseEditPostDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText

/**
 *  Dialog to show error message if the post share operation fails
 */
internal class ShareErrorDialog : BaseEditPostDialog<ShareErrorDialogView>() {

    /**
     * The callbacks exist only as fields set by show, so on an instance made by newInstance alone
     * they stay null and each invocation is skipped.
     */
    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null
    private var _contentView: ShareErrorDialogView? = null

    /**
     * Reads the header type from the arguments on each access, and throws if the fragment was not
     * created with arguments holding it, as newInstance does.
     */
    override val headerType: DialogHeaderType get() {
        return requireArguments().getParcelable(HEADER_TYPE)!!
    }

    /**
     * Built once on first access with the fragment's context, so every later read returns the same
     * view.
     */
    override val contentView: ShareErrorDialogView get() {
        if (_contentView == null)
            _contentView = ShareErrorDialogView(requireContext())

        return _contentView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancelling the dialog reports the same outcome as the negative button.
        dialog?.setOnCancelListener {
            negativeListener?.invoke()
        }

        // action button click listener
        binding.buttonNegative.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
        binding.buttonPositive.setText(R.string.txt_share_error_edit)
        // Dismiss is requested before the callback runs, so a listener that opens another dialog
        // does so while this one is already leaving.
        binding.buttonPositive.setOnClickListener {
            dismiss()
            positiveListener?.invoke()
        }
    }

    companion object {
        private const val HEADER_TYPE = "HEADER_TYPE"

        fun show(
            fragmentManager: FragmentManager,
            headerType: DialogHeaderType,
            negativeListener: (() -> Unit)?,
            positiveListener: (() -> Unit)?
        ): ShareErrorDialog {
            val dialog = newInstance(headerType)
            dialog.negativeListener = negativeListener
            dialog.positiveListener = positiveListener
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state, where a plain commit would throw.
            fragmentManager.beginTransaction().add(dialog, PostDialogEditText::class.simpleName).commitAllowingStateLoss()

            return dialog
        }

        fun newInstance(headerType: DialogHeaderType): ShareErrorDialog {
            val fragment = ShareErrorDialog()
            fragment.arguments = bundleOf(
                HEADER_TYPE to headerType
            )

            return fragment
        }
    }
}
