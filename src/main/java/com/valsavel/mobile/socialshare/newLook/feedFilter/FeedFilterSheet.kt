/*
 * Bottom sheet that lets the user pick a feed filter type and interests, then reports the choices
 * to its host. show() passes the current type and interest list as arguments, and onViewCreated
 * restores them into the radio group and the interests layout. The host is the parent fragment if
 * there is one, otherwise the Activity context. It receives callbacks only for the listener
 * interfaces it implements. Choosing a filter reports it and closes the sheet shortly afterwards,
 * while interest selections are reported without closing it.
 */
package com.valsavel.mobile.socialshare.newLook.feedFilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted

import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.BottomSheetFeedFilterBinding
import com.valsavel.mobile.socialshare.newLook.base.BaseBottomSheetFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedFilterSheet : BaseBottomSheetFragment<BottomSheetFeedFilterBinding>() {

    override val bindingInflater: (LayoutInflater) -> BottomSheetFeedFilterBinding =
        BottomSheetFeedFilterBinding::inflate

    companion object {
        const val SELECTED_TYPE_ARG = "SELECTED_TYPE_ARG"
        const val INTERESTS_LIST_ARG = "INTERESTS_LIST_ARG"
        private const val TAG = "FeedFilterSheet"

        fun show(
            fragmentManager: FragmentManager,
            type: FilterType,
            interestsList: List<SelectableInterest>
        ) {
            FeedFilterSheet()
                .apply {
                    // FilterType is an enum and so goes into the bundle as a Serializable, which
                    // is read back with getSerializable in onViewCreated.
                    arguments = bundleOf(
                        SELECTED_TYPE_ARG to type,
                        INTERESTS_LIST_ARG to interestsList
                    )
                }
                .show(fragmentManager, TAG)
        }
    }

    private var filterTypeListener: FilterTypeListener? = null
    private var selectedInterestsListener: SelectedInterestsListener? = null

    interface SelectedInterestsListener {
        fun setSelectedInterests(selectedInterests: List<SelectableInterest>)
    }

    interface FilterTypeListener {
        fun setFilter(type: FilterType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sheet shown from inside a fragment talks to that fragment, otherwise to the hosting
        // Activity. A host implementing neither interface gets null listeners, and its callbacks
        // are skipped.
        if (parentFragment != null) {
            filterTypeListener = parentFragment as? FilterTypeListener
            selectedInterestsListener = parentFragment as? SelectedInterestsListener
        } else {
            filterTypeListener = context as? FilterTypeListener
            selectedInterestsListener = context as? SelectedInterestsListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        filterTypeListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments leave the interests layout as the layout sets it up.
        arguments?.getParcelableArrayList<SelectableInterest>(INTERESTS_LIST_ARG)?.let {
            binding.interestsLayout.setInterests(it)
        }

        // A missing or unreadable type checks Discover, the same button that reports NoFilter.
        when (arguments?.getSerializable(SELECTED_TYPE_ARG) as? FilterType) {
            FilterType.AlreadyShared -> binding.filterGroup.check(R.id.filterAlreadyShared)
            FilterType.HiddenPosts -> binding.filterGroup.check(R.id.filterHiddenPosts)
            else -> binding.filterGroup.check(R.id.filterDiscover)
        }

        // Set only after the initial check above, so restoring the saved type neither reports it
        // back nor closes the sheet.
        binding.filterGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.filterAlreadyShared -> filterTypeListener?.setFilter(FilterType.AlreadyShared)
                R.id.filterDiscover -> filterTypeListener?.setFilter(FilterType.NoFilter)
                R.id.filterHiddenPosts -> filterTypeListener?.setFilter(FilterType.HiddenPosts)
            }
            // Waits 350 ms so the new choice is visible before the sheet closes; a sheet left in the
            // background closes once it is started again.
            lifecycleScope.launch {
                delay(350)
                withStarted { dismiss() }
            }
        }

        // Interest changes are forwarded each time without closing the sheet, unlike a filter type
        // change.
        binding.interestsLayout.onInterestsSelected { selectedInterests ->
            selectedInterestsListener?.setSelectedInterests(selectedInterests)
        }
    }
}
