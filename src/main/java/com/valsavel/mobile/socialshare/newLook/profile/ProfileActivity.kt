/*
 * Shows the signed-in user's profile screen. It has a collapsing header, a leaderboard list or a
 * hero view in its place, and settings rows that open other screens. onCreate registers observers
 * on the view model's streams, sets the version text, wires the click handlers and builds the
 * leaderboard list. Each observer pushes its value into one target: the header holder, the refresh
 * spinner, the adapter or the hero toggle. Sign-out clears the session before leaving for the
 * splash screen.
 */
package com.valsavel.mobile.socialshare.newLook.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsavel.mobile.socialshare.BuildConfig
import com.valsavel.mobile.socialshare.databinding.ActivityProfileBinding
import com.valsavel.mobile.socialshare.di.Injectable
import com.valsavel.mobile.socialshare.newLook.about.AboutActivity
import com.valsavel.mobile.socialshare.newLook.alreadyShared.AlreadyShardActivity
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity
import com.valsavel.mobile.socialshare.newLook.changePassword.ChangePasswordActivity
import com.valsavel.mobile.socialshare.newLook.interests.InterestsActivity
import com.valsavel.mobile.socialshare.newLook.splash.SplashActivity

class ProfileActivity : BaseActivity<ProfileViewModel, ActivityProfileBinding>(), Injectable {

    override val bindingInflater: (LayoutInflater) -> ActivityProfileBinding =
        ActivityProfileBinding::inflate
    override val viewModelClass: Class<ProfileViewModel> = ProfileViewModel::class.java

    /**
     * Built on the first header emission. Its constructor attaches the scroll fade listener, so
     * fading starts only after header data has arrived.
     */
    private val headerViewHolder by lazy { ProfileHeaderViewHolder(binding.profileHeader) }
    /**
     * Assigned in setUpLeadBoard and read by the leadbaord observer. It must be set before any
     * leaderboard value is delivered, or the lateinit access throws.
     */
    private lateinit var leadBoardAdapter: LeadBoardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are registered before setUpLeadBoard creates the adapter. This relies on no
        // value reaching the leadbaord observer before onCreate returns.
        bindViewModel()
        binding.appVersion.text = BuildConfig.VERSION_NAME
        setUpListeners()
        setUpLeadBoard()
    }

    private fun setUpListeners() {

        // A pull gesture asks the view model to reload. The spinner is turned off only through the
        // isLoading observer below.
        binding.swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
        binding.profileHeader.collapsed.close.setOnClickListener { onBackPressed() }
        binding.alreadyShared.setListener {
            Intent(this, AlreadyShardActivity::class.java).also { startActivity(it) }
        }

        binding.interests.setListener {
            InterestsActivity.fromSettingsIntent(this).also { startActivity(it) }
        }

        binding.changePassword.setListener {
            Intent(this, ChangePasswordActivity::class.java).also { startActivity(it) }
        }

        binding.about.setListener {
            Intent(this, AboutActivity::class.java).also { startActivity(it) }
        }
        // Clears the session through the view model first, then opens the splash screen with its
        // logout intent. Finishing this activity keeps back navigation from returning to a
        // signed-out profile.
        binding.signOut.setListener {
            viewModel.logOut()
            SplashActivity.logoutIntent(this).also { startActivity(it) }
            finish()
        }

    }

    private fun setUpLeadBoard() {
        leadBoardAdapter = LeadBoardAdapter()

        binding.leadboard.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = leadBoardAdapter
            addItemDecoration(FirstOrLastOtherUserItemDecoration(context))
        }

    }

    private fun bindViewModel() {

        viewModel.headerData.observe(this) {
            headerViewHolder.onBind(it)
        }

        viewModel.isLoading.observe(this) {
            binding.swipeRefresh.isRefreshing = it
        }

        viewModel.leadbaord.observe(this) {
            leadBoardAdapter.setData(it)
        }

        viewModel.showLeadBoardHero.observe(this) {
            toggleLeadboardHeroItemVisibility(it)
        }

    }

    /**
     * The hero view and the leaderboard list are mutually exclusive. True shows the hero and hides
     * the list, and false does the reverse.
     */
    private fun toggleLeadboardHeroItemVisibility(show: Boolean) = with(binding.leadboardHero) {
        root.visibility = if (show) View.VISIBLE else View.GONE
        binding.leadboard.visibility = if (show) View.GONE else View.VISIBLE
    }

}
