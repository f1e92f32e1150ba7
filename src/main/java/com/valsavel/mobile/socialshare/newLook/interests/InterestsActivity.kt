/*
 * Shows a wrapping grid of interest chips, lets the user pick some, and saves the picks through
 * InterestsViewModel. On creation the list is built and filled with placeholder rows, then view
 * model observers swap in real items and drive the refresh spinner. Swipe-to-refresh reloads, and
 * both the "let's go" button and the toolbar's left action send the adapter's selected items for
 * saving. The FROM_SETTINGS extra decides which of those controls is visible and where a
 * successful save leads.
 */
package com.valsavel.mobile.socialshare.newLook.interests

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ActivityInterestsBinding
import com.valsavel.mobile.socialshare.di.Injectable
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.widgets.BasicItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class InterestsActivity : BaseActivity<InterestsViewModel, ActivityInterestsBinding>(), Injectable {

    override val viewModelClass: Class<InterestsViewModel>
        get() = InterestsViewModel::class.java

    override val bindingInflater: (LayoutInflater) -> ActivityInterestsBinding =
            ActivityInterestsBinding::inflate

    companion object {
        /**
         * When true, the "let's go" button is hidden, the toolbar left action is shown, and a save
         * only closes this screen.
         */
        const val FROM_SETTINGS = "FROM_SETTINGS"

        fun fromSettingsIntent(context: Context) =
                Intent(context, InterestsActivity::class.java).putExtra(FROM_SETTINGS, true)

    }

    private lateinit var interestsAdapter: InterestsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers call interestsAdapter, so the lateinit adapter must be created first.
        setRecyclerView()
        bindViewModel()

        binding.swipeRefresh.setOnRefreshListener { viewModel.loadInterests() }

        val fromSettings = intent.getBooleanExtra(FROM_SETTINGS, false)
        // From settings only the toolbar action can save; otherwise only the button is visible.
        binding.letsGo.isGone = fromSettings
        binding.toolbar.leftIsVisilbe(fromSettings)
        binding.letsGo.setOnClickListener {
            // The second argument is false when the screen was opened from settings.
            viewModel.updateInterests(interestsAdapter.selectedInterests, !fromSettings)
        }

        binding.toolbar.leftListener {
            viewModel.updateInterests(interestsAdapter.selectedInterests, !fromSettings)
        }
    }


    /**
     * Closes without saving the current selection.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun setRecyclerView() {
        interestsAdapter = InterestsAdapter()

        binding.interestsRecycler.apply {
            adapter = interestsAdapter
            // Chips of differing widths flow left to right, wrap onto new lines and are centred
            // per line.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.CENTER
            }

            addItemDecoration(BasicItemDecoration(resources.getDimensionPixelSize(R.dimen.item_interests_margin)))
        }

        // Placeholders fill the list until the first interestsData emission replaces them.
        interestsAdapter.showHeroItems()
    }

    private fun bindViewModel() {

        viewModel.interestsData.observe(this, Observer {
            interestsAdapter.setData(it)
        })

        viewModel.isLoading.observe(this, Observer {
            // The value is a nullable Boolean, so null leaves the spinner unchanged.
            if (it == true)
                binding.swipeRefresh.isRefreshing = true
            else if (it == false)
                binding.swipeRefresh.isRefreshing = false
        })

        viewModel.showRecyclerViewLoading.observe(this, Observer {
            // True puts the placeholders back. False only stops the spinner, and interestsData
            // later replaces the placeholders.
            if (it == true)
                interestsAdapter.showHeroItems()
            else if (it == false)
                binding.swipeRefresh.isRefreshing = false
        })

        // The emitted value is ignored; any emission counts as a successful save.
        viewModel.onInterestsSaved.observe(this, Observer { navigateToNextScreen() })
    }

    private fun navigateToNextScreen() {
        // From settings, finishing returns to the previous screen.
        if (intent.getBooleanExtra(FROM_SETTINGS, false))
            finish()
        else {
            val intent = Intent(this, DiscoverActivity::class.java)
            // Starts DiscoverActivity as the root of a fresh task, so Back cannot return to this
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }
}
