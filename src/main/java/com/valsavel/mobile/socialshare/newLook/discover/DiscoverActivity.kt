/*
 * Runs the discover feed screen: it shows posts in a vertical RecyclerView, passes the user's
 * actions (refresh, swipe, search, filter, tap) to DiscoverViewModel, and draws the LiveData
 * values the view model emits. onCreate must create the adapter before the observers are bound,
 * because those observers write into discoverAdapter. A local broadcast receiver is registered in
 * onCreate and removed in onDestroy; it invalidates the view model when the refresh action
 * arrives. FeedFilterSheet reports back through setFilter and setSelectedInterests, which adjust
 * the toolbar, search and swipe state before forwarding the choice to the view model.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ActivityDiscoverBinding
import com.valsavel.mobile.socialshare.databinding.LayoutEmptyFeedBinding
import com.valsavel.mobile.socialshare.di.Injectable
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.appConfig.update.AppUpdateStatus
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.feedFilter.FeedFilterSheet
import com.valsavel.mobile.socialshare.newLook.feedFilter.FilterType
import com.valsavel.mobile.socialshare.newLook.feedFilter.SelectableInterest
import com.valsavel.mobile.socialshare.newLook.interests.InterestsActivity
import com.valsavel.mobile.socialshare.newLook.notifications.FirebaseInstanceService
import com.valsavel.mobile.socialshare.newLook.profile.ProfileActivity
import com.valsavel.mobile.socialshare.newLook.widgets.FirstItemDecoration
import com.valsavel.mobile.socialshare.newLook.widgets.LastItemDecoration
import javax.inject.Inject

class DiscoverActivity : BaseActivity<DiscoverViewModel, ActivityDiscoverBinding>(), Injectable, FeedFilterSheet.FilterTypeListener, FeedFilterSheet.SelectedInterestsListener {

    /**
     * Assigned in setRecyclerView; the swipe callback and the posts observer both use it, so
     * touching it before setRecyclerView runs throws UninitializedPropertyAccessException.
     */
    lateinit var discoverAdapter: DiscoverAdapter

    override val bindingInflater: (LayoutInflater) -> ActivityDiscoverBinding = ActivityDiscoverBinding::inflate

    /**
     * Binds the empty-feed views from the activity's own root, so those views live inside the
     * activity layout; there is no locking because it is only touched from UI listeners and
     * observers.
     */
    private val emptyFeedLayoutBinding: LayoutEmptyFeedBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutEmptyFeedBinding.bind(binding.root)
    }

    override val viewModelClass = DiscoverViewModel::class.java

    @Inject
    lateinit var firebaseInstanceService: FirebaseInstanceService

    /**
     * Exposes helper as a plain SimpleCallback for the ItemTouchHelper built in setRecyclerView.
     */
    private val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback by lazy { helper }
    /**
     * Drag directions are 0 and the swipe direction is LEFT, so only a left swipe fires the
     * lambda; its argument is mapped through discoverAdapter.getItemsId and the result goes to
     * togglePostViability.
     */
    private val helper by lazy {
        SwipeRemoveHelper(0, ItemTouchHelper.LEFT) {
            viewModel.togglePostViability(discoverAdapter.getItemsId(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setup views
        setRecyclerView()
        // Must follow setRecyclerView, since the sharePostsData observer submits lists to
        // discoverAdapter.
        bindViewModel()

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
            // The empty-feed refresh button stays disabled until the next showNoItemsLoadedEvent
            // re-enables it.
            emptyFeedLayoutBinding.refresh.isEnabled = false
        }
        binding.toolbar.rightListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        emptyFeedLayoutBinding.refresh.setOnClickListener {
            // Disabling the button first blocks repeated taps while a refresh is pending; the
            // showNoItemsLoadedEvent observer turns it back on.
            emptyFeedLayoutBinding.refresh.isEnabled = false
            viewModel.onRefresh()
        }

        binding.filter.setOnClickListener {
            viewModel.triggerFilterDialog()
        }

        // Kept hidden until the view model emits an empty-feed event.
        emptyFeedLayoutBinding.emptyFeedGroup.visibility = View.GONE
        binding.searchLayout.searchListener = {
            viewModel.onSearch(it)
        }
        firebaseInstanceService.getFirebaseInstance()

        // register notification broadcast receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
            refreshReceiver,
            IntentFilter("com.valsavel.mobile.socialshare.newLook.notifications.FcmService-REFRESH")
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns to the foreground, including right after onCreate, so
        // the first load also starts here.
        viewModel.onRefresh()
    }

    override fun onDestroy() {
        // remove broadcast receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    override fun shouldCheckAppUpdates(): Boolean = true

    override fun shouldShowUpdateInfoDialog(appUpdateStatus: AppUpdateStatus): Boolean {
        // Shows the update dialog for every status.
        return true
    }

    /**
     * Any other FilterType leaves the current title unchanged.
     */
    private fun setTitle(filterType: FilterType) {
        when (filterType) {
            FilterType.NoFilter -> binding.toolbar.setTitle(getString(R.string.discover))
            FilterType.HiddenPosts -> binding.toolbar.setTitle(getString(R.string.hidden_posts))
            FilterType.AlreadyShared -> binding.toolbar.setTitle(getString(R.string.already_shared))
            else -> {}
        }
    }

    private fun bindViewModel() {
        viewModel.apply {
            /**
             * observe posts list
             */
            sharePostsData.observe(this@DiscoverActivity) { data ->
                discoverAdapter.submitList(data)
            }

            isLoading.observe(this@DiscoverActivity) {
                // The pull-to-refresh spinner mirrors isLoading, including loads started by
                // onResume or the receiver.
                binding.swipeRefresh.isRefreshing = it
            }

            userAvatarData.observe(this@DiscoverActivity) { data ->
                data?.let {
                    binding.toolbar.rightImage(data)
                }
            }

            showNoItemsLoadedEvent.observe(this@DiscoverActivity) { event ->
                emptyFeedLayoutBinding.refresh.isEnabled = true
                // None hides the group and every other event shows it; only ChangeFilter and
                // NoPostsAvailable set texts, so any other event keeps the previous texts.
                emptyFeedLayoutBinding.emptyFeedGroup.visibility = when (event) {
                    is EmptyFeedEvent.None -> View.GONE
                    else -> View.VISIBLE
                }
                when (event) {
                    EmptyFeedEvent.ChangeFilter -> {
                        emptyFeedLayoutBinding.emptyFeedTitle.text =
                            getString(R.string.empty_feed_change_filter_title)
                        emptyFeedLayoutBinding.emptyFeedText.text =
                            getString(R.string.empty_feed_change_filter_text)
                    }
                    EmptyFeedEvent.NoPostsAvailable -> {
                        emptyFeedLayoutBinding.emptyFeedTitle.text =
                            getString(R.string.empty_feed_no_posts_title)
                        emptyFeedLayoutBinding.emptyFeedText.text =
                            getString(R.string.empty_feed_no_posts_text)
                    }
                    else -> {}
                }
            }

            scrollToTopEvent.observe(this@DiscoverActivity) {
                binding.discoverRecycler.scrollToPosition(0)
            }
            showFilterDialog.observe(this@DiscoverActivity) { event ->
                FeedFilterSheet.show(supportFragmentManager, event.filterType, event.selectableInterest)
                // Logged each time the event fires, after the sheet is shown.
                analyticsManager.postEvent(AnalyticsEvent.FILTER_CLICK)
            }
            showPostDetails.observe(this@DiscoverActivity) { data ->
                val postId = data.first
                val intent = Intent(this@DiscoverActivity, DiscoverDetailsActivity::class.java).apply {
                    putExtra("post_id", postId)
                    // When the flag is null, the is_hidden extra is left out entirely rather than
                    // set to false.
                    data.second?.let {
                        putExtra("is_hidden", it)
                    }
                }
                startActivity(intent)
            }

            newInterests.observe(this@DiscoverActivity) {
                // An empty list shows nothing; both dialog actions end with newInterestsShown,
                // after either opening the interests screen or activating the interests.
                if (it.isNotEmpty()) {
                    NewInterestsDialog.show(
                        supportFragmentManager,
                        it,
                        viewModel.userCustomerName.value,
                        {
                            navigateToInterests()
                            viewModel.newInterestsShown()
                        },
                        {
                            viewModel.activateNewInterests()
                            viewModel.newInterestsShown()
                        })
                }
            }
        }
    }

    private fun navigateToInterests() {
        startActivity(InterestsActivity.fromSettingsIntent(this))
    }

    private fun setRecyclerView() {
        discoverAdapter = DiscoverAdapter { postId ->
            viewModel.showPostDetails(postId)
        }
        binding.discoverRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // These decorations take pixel sizes from dimension resources for the margin after the
            // last item and before the first item.
            addItemDecoration(LastItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_view_last_item_margin)))
            addItemDecoration(FirstItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_view_first_item_margin)))
            adapter = discoverAdapter
        }

        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.discoverRecycler)
        // The adapter receives the same helper that is attached here.
        discoverAdapter.setItemHelper(itemTouchHelper)
    }

    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only this action triggers invalidate; other intents are ignored.
            if (intent.action == "com.valsavel.mobile.socialshare.newLook.notifications.FcmService-REFRESH") {
                viewModel.invalidate()
            }
        }
    }

    /**
     * For example, HiddenPosts sets the hidden-posts title, hides search and box, and keeps swipe
     * on; AlreadyShared also hides them but turns swipe off; NoFilter shows both views again.
     */
    override fun setFilter(type: FilterType) {
        setTitle(type)
        val isNoFilter = type == FilterType.NoFilter
        binding.searchLayout.visibility = if (isNoFilter) View.VISIBLE else View.GONE
        binding.box.visibility = if (isNoFilter) View.VISIBLE else View.GONE
        discoverAdapter.setSwipeEnabled(type != FilterType.AlreadyShared)
        // The view model is told last, after the UI has been adjusted for the new filter.
        viewModel.changeFilter(type)
    }

    override fun setSelectedInterests(selectedInterests: List<SelectableInterest>) {
        // Forwards the sheet's selection unchanged.
        viewModel.changeSelectedInterests(selectedInterests)
    }
}
