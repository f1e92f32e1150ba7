/*
 * Shows a bottom sheet about new interests with edit and activate buttons, which the user can't
 * close by back press or an outside tap. The interests and company name travel in the fragment
 * arguments. The two callbacks are set on the instance by show. Once the view exists, the text is
 * built from the arguments and the sheet is made to open at its full height.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.BottomSheetNewInterestsBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class NewInterestsDialog : BaseBottomSheetFragment<BottomSheetNewInterestsBinding>() {

    override val bindingInflater: (LayoutInflater) -> BottomSheetNewInterestsBinding
        get() = BottomSheetNewInterestsBinding::inflate

    /**
     * Callbacks live only on this instance, not in the arguments; when one is null, its button
     * just dismisses the sheet.
     */
    private var editListener: (() -> Unit)? = null
    private var activateListener: (() -> Unit)? = null

    companion object {
        private const val ARG_NEW_INTERESTS = "arg_new_interests"
        private const val ARG_COMPANY_NAME = "arg_company"

        fun newInstance(
            newInterests: List<NewInterest>,
            companyName: String?
        ) = NewInterestsDialog().apply {
            arguments = bundleOf().apply {
                putParcelableArrayList(ARG_NEW_INTERESTS, ArrayList(newInterests))
                putString(ARG_COMPANY_NAME, companyName)
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            newInterests: List<NewInterest>,
            companyName: String?,
            editListener: (() -> Unit)?,
            activateListener: (() -> Unit)?
        ) = newInstance(newInterests, companyName)
            .apply {
                this.editListener = editListener
                this.activateListener = activateListener
            }.also {
                it.show(fragmentManager, NewInterestsDialog::class.simpleName)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments or the list key, updateUI is skipped, so the text stays as inflated
        // and neither button gets a click listener.
        getNewInterests()?.let { updateUI(it) }
        dialog?.setCancelable(false)
        // Use the sheet's full height as peek height so it opens fully expanded
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                // The height is read in the show callback, after the sheet has been laid out; if
                // the Material sheet container isn't found, the peek height is left unchanged.
                bottomSheetDialog.behavior.peekHeight = bottomSheetInternal.height
                (bottomSheetInternal.parent.parent).requestLayout()
            }
        }
    }

    private fun getNewInterests(): ArrayList<NewInterest>? {
        return arguments?.getParcelableArrayList(ARG_NEW_INTERESTS)
    }

    private fun getCompanyName(): String? {
        return arguments?.getString(ARG_COMPANY_NAME)
    }

    private fun updateUI(newInterests: ArrayList<NewInterest>) {
        val interestsCount = newInterests.size
        val firstNewInterestTitle = newInterests.getOrNull(0)?.title
        // With one interest the second slot gets the company name: [A] gives A and the company,
        // while [A, B, C] gives A and B and drops C. An empty list gives null for both.
        val lastNewInterestTitle = if (interestsCount == 1) {
            getCompanyName()
        } else {
            newInterests.getOrNull(1)?.title
        }

        // interestsCount picks the plural form and is also the first format argument, followed by
        // the two titles and the company name; the result is parsed as HTML.
        binding.interestsDescription.text = Html.fromHtml(
            resources.getQuantityString(
                R.plurals.new_interests_message,
                interestsCount,
                interestsCount,
                firstNewInterestTitle,
                lastNewInterestTitle,
                getCompanyName()
            )
        )

        binding.buttonEdit.setOnClickListener {
            // Dismiss runs before the callback, so the sheet is already closing when the caller
            // reacts.
            dismiss()
            editListener?.invoke()
        }

        binding.buttonActivate.setOnClickListener {
            dismiss()
            activateListener?.invoke()
        }
    }

}
