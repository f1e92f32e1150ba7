/*
 * Shows a bottom sheet asking the user to update the app, with a layout chosen by the
 * AppUpdateStatus in its arguments. The companion's show builds the fragment through newInstance,
 * which stores the status in the arguments bundle, then sets both listener fields before showing
 * it. Once the view exists, the status is read back and updateUI lays out Required or Optional, or
 * dismisses at once for NoAction. The listeners are kept only in fields, not in the bundle, and
 * only show sets them.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.update

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.BottomSheetAppUpdateBinding
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateStatus.NoAction
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateStatus.Optional
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateStatus.Required
import com.valsavel.mobile.socialshare.newLook.base.BaseBottomSheetFragment
import com.valsavel.mobile.socialshare.utils.toHtmlSpan
import timber.log.Timber

class AppUpdateInfoDialog : BaseBottomSheetFragment<BottomSheetAppUpdateBinding>() {

    /**
     * Called right after the sheet dismisses itself when the user taps an update button.
     */
    private var positiveListener: (() -> Unit)? = null
    /**
     * Receives true when a Required sheet is closed with the back key, and false for Optional,
     * whether by back key or cancel button.
     */
    private var cancelListener: ((isCanceledByForce: Boolean) -> Unit)? = null

    override val bindingInflater: (LayoutInflater) -> BottomSheetAppUpdateBinding
        get() = BottomSheetAppUpdateBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no status in the arguments, updateUI is skipped and no button gets a click handler.
        getAppUpdateStatus()?.let { updateUI(it) }
        // Back key reports the cancel to the listener, telling whether the update was required
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (cancelListener == null) return@OnKeyListener false
            // Without a status the key is not consumed, so the dialog's default key handling
            // applies.
            val updateStatus: AppUpdateStatus = getAppUpdateStatus() ?: return@OnKeyListener false
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the release is consumed; the press falls through to false, so the listener
                // fires once per back tap and the dialog does not go on to handle that release
                // itself.
                if (event.action == KeyEvent.ACTION_UP) {
                    cancelListener?.invoke(updateStatus is Required)
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        })
    }

    /**
     * Returns null when no arguments were set, as with an instance not built by newInstance.
     */
    private fun getAppUpdateStatus(): AppUpdateStatus? = arguments?.getParcelable(ARG_UPDATE_STATUS)

    private fun updateUI(updateStatus: AppUpdateStatus) {
        when (updateStatus) {
            is Required -> {
                // A required update can't be skipped by tapping outside, and only the single
                // update button is shown.
                dialog?.setCanceledOnTouchOutside(false)
                binding.updateTitle.setText(R.string.app_version_update_title)
                // The new version's code string is formatted into the text, which is then turned
                // into an HTML span.
                binding.updateDescription.text =
                    getString(R.string.force_update_description, updateStatus.newVersion.versionCodeStr).toHtmlSpan()
                binding.buttonTupleLeft.visibility = View.GONE
                binding.buttonTupleRight.visibility = View.GONE
                binding.buttonSingle.visibility = View.VISIBLE
                binding.buttonSingle.setText(R.string.general_update)
                // Dismisses before calling the listener, so the listener runs while the sheet is
                // already closing.
                binding.buttonSingle.setOnClickListener {
                    dismiss()
                    positiveListener?.invoke()
                }
            }
            is Optional -> {
                dialog?.setCanceledOnTouchOutside(true)
                binding.updateTitle.setText(R.string.app_version_update_title)
                binding.updateDescription.text =
                    getString(R.string.optional_update_description, updateStatus.newVersion.versionCodeStr).toHtmlSpan()
                binding.buttonTupleLeft.visibility = View.VISIBLE
                binding.buttonTupleRight.visibility = View.VISIBLE
                binding.buttonSingle.visibility = View.GONE
                binding.buttonTupleLeft.setText(R.string.cancel)
                binding.buttonTupleRight.setText(R.string.general_update)
                // The cancel button reports false, since an optional update is never forced.
                binding.buttonTupleLeft.setOnClickListener {
                    dismiss()
                    cancelListener?.invoke(false)
                }
                binding.buttonTupleRight.setOnClickListener {
                    dismiss()
                    positiveListener?.invoke()
                }
            }
            is NoAction -> {
                // NoAction needs no prompt, so the sheet closes right after its view is created.
                Timber.w("NoAction doesn't need dialog, skipping")
                dismiss()
            }
        }
    }

    companion object {

        private const val ARG_UPDATE_STATUS = "arg_update_status"

        fun show(
            fragmentManager: FragmentManager,
            updateStatus: AppUpdateStatus,
            cancelListener: ((isCanceledByForce: Boolean) -> Unit)?,
            positiveListener: (() -> Unit)?
        ): AppUpdateInfoDialog {
            // Listeners are set on the new instance before show, so they are in place by the time
            // the view is created.
            val newsBottomSheet = newInstance(updateStatus)
            newsBottomSheet.positiveListener = positiveListener
            newsBottomSheet.cancelListener = cancelListener
            newsBottomSheet.show(fragmentManager, AppUpdateInfoDialog::class.simpleName)
            return newsBottomSheet
        }

        fun newInstance(updateStatus: AppUpdateStatus) = AppUpdateInfoDialog().apply {
            arguments = bundleOf(
                ARG_UPDATE_STATUS to updateStatus
            )
        }
    }
}
