/*
 * Shows a confirmation after a post was shared, naming the network taken from the header type. It
 * hides both base buttons and uses the content view's own done button instead. The only outcome is
 * the positive callback, fired by done or by cancelling. show passes the header type through the
 * arguments and adds the fragment with commitAllowingStateLoss.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.resultDialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.BaseEditPostDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType
import com.valsavel.mobile.socialshare.newLook.editPostDialog.editPostText.PostDialogEditText

/**
 *  Dialog to show success message after post is successfully share on the social network.
 */
internal class ShareSuccessDialog : BaseEditPostDialog<ShareSuccessDialogView>() {

    /**
     * This is the single callback, set only by show.
     */
    private var positiveListener: (() -> Unit)? = null
    private var _contentView: ShareSuccessDialogView? = null

    override val headerType: DialogHeaderType get() {
        return requireArguments().getParcelable(HEADER_TYPE)!!
    }

    override val contentView: ShareSuccessDialogView get() {
        if (_contentView == null) {
            val view = ShareSuccessDialogView(requireContext())
            // The header's name is passed as a string resource id into netWork, whose setter fills
            // in the description at once, before the view is displayed.
            view.netWork = headerType.name
            _contentView = view
        }

        return _contentView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonNegative.visibility = View.GONE
        binding.buttonPositive.visibility = View.GONE

        // Cancelling reports the same outcome as done, since there is no negative path here.
        dialog?.setOnCancelListener {
            positiveListener?.invoke()
        }

        // This reads the backing field, so done gets a listener only if contentView was already
        // created by this point.
        _contentView?.buttonDone?.setOnClickListener {
            dismiss()
            positiveListener?.invoke()
        }
    }

    companion object {
        private const val HEADER_TYPE = "HEADER_TYPE"

        fun show(
            fragmentManager: FragmentManager,
            headerType: DialogHeaderType,
            positiveListener: (() -> Unit)?
        ): ShareSuccessDialog {
            val dialog = newInstance(headerType)
            dialog.positiveListener = positiveListener
            fragmentManager.beginTransaction().add(dialog, PostDialogEditText::class.simpleName).commitAllowingStateLoss()

            return dialog
        }

        fun newInstance(headerType: DialogHeaderType): ShareSuccessDialog {
            val fragment = ShareSuccessDialog()
            fragment.arguments = bundleOf(
                HEADER_TYPE to headerType
            )

            return fragment
        }
    }
}
