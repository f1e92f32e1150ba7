/*
 * Shows a dialog that asks the user to install an official app and keeps its positive button
 * disabled until the owner calls appIsInstalled. show builds the dialog through newInstance, which
 * puts the header and install types into the arguments, then stores both listeners and shows the
 * dialog. The content view is built lazily and takes its install type from those arguments.
 * Cancelling the dialog and pressing the negative button both run the negative listener, and the
 * positive button runs the positive listener.
 */
package com.valsavel.mobile.socialshare.newLook.editPostDialog.installOfficialApp

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.BaseEditPostDialog
import com.valsavel.mobile.socialshare.newLook.editPostDialog.base.DialogHeaderType

class PostDialogInstallOfficialApp : BaseEditPostDialog<PostDialogInstallOfficialAppView>() {

    /**
     * Set only by show and kept in fields rather than in the arguments; when null, a click or
     * cancel just dismisses.
     */
    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null

    /**
     * Read from the arguments on each access, so the !! throws unless the dialog was built through
     * newInstance.
     */
    override val headerType: DialogHeaderType
        get() = requireArguments().getParcelable(HEADER_TYPE)!!

    private var _contentView: PostDialogInstallOfficialAppView? = null
    /**
     * Created on first access and then reused, so each caller gets the same view; its install type
     * comes from the arguments at creation.
     */
    override val contentView: PostDialogInstallOfficialAppView
        get() {
            if (_contentView == null) {
                _contentView = PostDialogInstallOfficialAppView(requireContext()).apply {
                    type = requireArguments().getParcelable(INSTALL_APP_TYPE)!!
                }
            }
            return _contentView!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A back press or outside tap counts as declining, so it runs the same listener as the
        // negative button.
        dialog?.setOnCancelListener {
            negativeListener?.invoke()
        }

        binding.buttonPositive.isEnabled = false // initially false
        // The negative listener ends the share, which removes this dialog's parent, so it runs
        // after dismiss(). The positive listener runs before dismiss(), the reverse of the order
        // used in the progress dialog.
        binding.buttonNegative.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
        binding.buttonPositive.setOnClickListener {
            positiveListener?.invoke()
            dismiss()
        }
    }

    /**
     * The only place that enables the positive button; nothing here disables it again.
     */
    fun appIsInstalled() {
        binding.buttonPositive.isEnabled = true
    }

    companion object {
        private const val HEADER_TYPE = "HEADER_TYPE"
        private const val INSTALL_APP_TYPE = "INSTALL_APP_TYPE"

        /**
         * Private, so show is the only way to build the dialog and the listeners are always set
         * together with the arguments.
         */
        private fun newInstance(
            headerType: DialogHeaderType,
            installAppType: InstallOfficialAppType
        ): PostDialogInstallOfficialApp {
            return PostDialogInstallOfficialApp().apply {
                arguments = bundleOf(
                    HEADER_TYPE to headerType,
                    INSTALL_APP_TYPE to installAppType
                )
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            headerType: DialogHeaderType,
            installAppType: InstallOfficialAppType,
            negativeListener: (() -> Unit)?,
            positiveListener: (() -> Unit)?
        ): PostDialogInstallOfficialApp {
            return newInstance(headerType, installAppType).apply {
                this.negativeListener = negativeListener
                this.positiveListener = positiveListener
                show(fragmentManager, this::class.simpleName)
            }
        }
    }
}
