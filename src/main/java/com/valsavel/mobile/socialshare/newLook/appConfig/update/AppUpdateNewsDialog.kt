/*
 * Shows a bottom sheet with update news text. The companion's show builds it through newInstance,
 * which stores the text in the arguments bundle; onViewCreated reads it back, puts it in the
 * description view and makes the close button dismiss the sheet.
 */
package com.valsavel.mobile.socialshare.newLook.appConfig.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.valsavel.mobile.socialshare.databinding.BottomSheetAppUpdateNewsBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseBottomSheetFragment

class AppUpdateNewsDialog : BaseBottomSheetFragment<BottomSheetAppUpdateNewsBinding>() {

    override val bindingInflater: (LayoutInflater) -> BottomSheetAppUpdateNewsBinding
        get() = BottomSheetAppUpdateNewsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no text is stored, the layout keeps its defaults and the close button gets no click
        // handler.
        getAppUpdateNews()?.let { updateUI(it) }
    }

    private fun getAppUpdateNews(): String? = arguments?.getString(ARG_UPDATE_NEWS)

    private fun updateUI(news: String) {
        binding.updateDescription.text = news
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        private const val ARG_UPDATE_NEWS = "arg_update_news"

        fun show(
            fragmentManager: FragmentManager,
            updateNews: String
        ): AppUpdateNewsDialog {
            val newsBottomSheet = newInstance(updateNews)
            newsBottomSheet.show(fragmentManager, AppUpdateNewsDialog::class.simpleName)
            return newsBottomSheet
        }

        /**
         * Keeping the text in arguments lets the fragment read it again after being recreated.
         */
        fun newInstance(updateNews: String) = AppUpdateNewsDialog().apply {
            arguments = bundleOf(
                ARG_UPDATE_NEWS to updateNews
            )
        }
    }
}
