/*
 * Shows a bottom sheet that cannot be cancelled during maintenance, with a refresh button. show
 * builds a new instance, attaches the listener and displays it under a fixed tag. A click calls
 * the listener, and the sheet does not dismiss itself. The listener is a plain field and is not
 * put in arguments, so a recreated instance has a null listener and the click does nothing.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.BottomSheetAppMaintenanceBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class MaintenanceDialog : BaseBottomSheetFragment<BottomSheetAppMaintenanceBinding>() {
    override val bindingInflater: (LayoutInflater) -> BottomSheetAppMaintenanceBinding get() {
        return BottomSheetAppMaintenanceBinding::inflate
    }

    private var refreshListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks dismissal by back press or outside touch, so the sheet stays up until code closes
        // it.
        dialog?.setCancelable(false)
        // Expand the sheet to its full height once shown
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                // Setting the peek height to the measured sheet height makes the sheet open fully
                // instead of partly collapsed. The layout request on the sheet's grandparent
                // applies the change.
                bottomSheetDialog.behavior.peekHeight = bottomSheetInternal.height
                bottomSheetInternal.parent.parent.requestLayout()
            }
        }
        binding.buttonRefresh.setOnClickListener {
            refreshListener?.invoke()
        }
    }

    companion object {
        const val MaintenanceDialogTag = "FSSMaintenanceDialog"

        fun show(fragmentManager: FragmentManager, refreshListener: (() -> Unit)?): MaintenanceDialog =
            newInstance().apply {
                this.refreshListener = refreshListener
                // The listener is assigned before showing, so it is set by the time the button can
                // be clicked.
                show(fragmentManager, MaintenanceDialogTag)
            }

        fun newInstance() = MaintenanceDialog()
    }
}
