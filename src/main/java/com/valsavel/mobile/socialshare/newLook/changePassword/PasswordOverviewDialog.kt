/*
 * Shows a dialog that lists password rules, each with a met or unmet indicator. show() packs the
 * rule texts and their states into the arguments bundle as one boolean per text key. onViewCreated
 * reads that bundle back and inflates one row per key into the passwordRequirements container. The
 * Done button closes the dialog.
 */
package com.valsavel.mobile.socialshare.newLook.changePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.databinding.DialogPasswordOverviewBinding
import com.valsavel.mobile.socialshare.databinding.ViewPasswordRequirementBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseDialogFragment

class PasswordOverviewDialog : BaseDialogFragment<DialogPasswordOverviewBinding>() {

    override val bindingInflater: (LayoutInflater) -> DialogPasswordOverviewBinding =
        DialogPasswordOverviewBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments no rows are added, so the dialog shows only the Done button.
        arguments?.let { bundle ->
            bundle.keySet().forEach {
                val requirementBinding = ViewPasswordRequirementBinding.inflate(
                    layoutInflater,
                    binding.passwordRequirements,
                    true
                )
                // A missing key reads as false. Satisfied rules set the indicator to 1.0 and unmet
                // ones to 0.0.
                requirementBinding.correctnessIndicator.seekTo(if (bundle.getBoolean(it, false))
                    1.0f
                else
                    0.0f
                )
                // The bundle key is the requirement text itself, so it doubles as the row's label.
                requirementBinding.requirementsText.setText(it)
            }
        }
        binding.done.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, requirements: Map<String, Boolean>) {
            val bundle = Bundle()
            // Each text becomes a bundle key, so the texts are the only data that identifies the
            // rows.
            requirements.forEach { (text, satisfied) -> bundle.putBoolean(text, satisfied) }
            PasswordOverviewDialog().apply {
                arguments = bundle
                show(fragmentManager, "PasswordOverviewDialog")
            }
        }
    }
}
