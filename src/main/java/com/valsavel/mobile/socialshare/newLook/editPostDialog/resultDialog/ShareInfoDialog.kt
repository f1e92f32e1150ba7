/*
 * Shows guidance before the final share step and lets the user continue or back out. show stores
 * the header type in the arguments and the callbacks on the instance, then displays the fragment
 * with DialogFragment.show. onViewCreated relabels the positive button to share and binds both
 * buttons and cancellation to the callbacks. It then calls setupInfoText, which picks the message
 * from the header type and writes it into the lazily built content view.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.BaseEditPostDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType

/**
 *  Dialog to show helper information before final post share to user.
 */
internal class ShareInfoDialog : BaseEditPostDialog<ShareInfoDialogView>() {

    /**
     * Set only by show, so an instance made through newInstance alone ignores button presses apart
     * from dismissing.
     */
    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null
    private var _contentView: ShareInfoDialogView? = null

    /**
     * Reads the header type from the arguments on each access, and throws unless newInstance put
     * it there.
     */
    override val headerType: DialogHeaderType get() {
        return requireArguments().getParcelable(HEADER_TYPE)!!
    }

    /**
     * Created on first access and reused afterwards, so setupInfoText and the base dialog see the
     * same view.
     */
    override val contentView: ShareInfoDialogView get() {
        if (_contentView == null)
            _contentView = ShareInfoDialogView(requireContext())

        return _contentView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press or an outside touch counts as the negative choice.
        dialog?.setOnCancelListener {
            negativeListener?.invoke()
        }
        // action button click listener
        binding.buttonNegative.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
        binding.buttonPositive.setText(R.string.share)
        binding.buttonPositive.setOnClickListener {
            dismiss()
            positiveListener?.invoke()
        }
        setupInfoText()
    }

    /**
     * Instagram headers get the Instagram-specific text, and every other header type falls back to
     * the native share text. The lookup goes through contentView, which creates the view if it
     * does not exist yet.
     */
    private fun setupInfoText() {
        val info = when (headerType) {
            is DialogHeaderType.Instagram -> R.string.txt_instagram_share_info
            else -> R.string.txt_native_share_info
        }

        contentView.findViewById<TextView>(R.id.info_description).setText(info)
    }

    companion object {
        private const val HEADER_TYPE = "HEADER_TYPE"

        fun show(
            fragmentManager: FragmentManager,
            headerType: DialogHeaderType,
            negativeListener: (() -> Unit)?,
            positiveListener: (() -> Unit)?
        ): ShareInfoDialog {
            val dialog = newInstance(headerType)
            dialog.negativeListener = negativeListener
            dialog.positiveListener = positiveListener
            // DialogFragment.show uses a regular commit, so calling it after the host has saved
            // its state throws.
            dialog.show(fragmentManager, ShareInfoDialog::class.simpleName)

            return dialog
        }

        fun newInstance(headerType: DialogHeaderType): ShareInfoDialog {
            val fragment = ShareInfoDialog()
            fragment.arguments = bundleOf(
                HEADER_TYPE to headerType
            )

            return fragment
        }
    }
}
