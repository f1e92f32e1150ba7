/*
 * Shows one post's details on a screen whose content comes entirely from DiscoverDetailsViewModel
 * LiveData streams: post details, share buttons, a paged image/video preview and a related-posts
 * row. onCreate builds the view holders before onBind registers the observers, so every observer
 * has a target. Share buttons attach a headless share fragment under a fixed tag, and
 * removeShareFragment detaches it again. The show/hide toggle keeps its state in a local flag and
 * reports each tap to the view model. Tapping a related post opens a new instance of this same
 * activity.
 */
package com.valsavel.mobile.socialshare.newLook.discoverDetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ActivityPostBinding
import com.valsavel.mobile.socialshare.di.Injectable
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity
import com.valsavel.mobile.socialshare.newLook.discoverRepository.SocialPostType
import com.valsavel.mobile.socialshare.newLook.fullScreenPreview.FullScreenPreviewDialog
import com.valsavel.mobile.socialshare.newLook.sharePostFragment.SharePostHeadlessFragment
import com.valsavel.mobile.socialshare.utils.next
import com.valsavel.mobile.socialshare.utils.previous

class DiscoverDetailsActivity :
    BaseActivity<DiscoverDetailsViewModel, ActivityPostBinding>(), Injectable {

    /**
     * One adapter instance is shared by the pager, the arrow logic and the full-screen preview, so
     * page positions mean the same item everywhere.
     */
    private val imagePreviewAdapter: ImagePreviewAdapter by lazy {
        ImagePreviewAdapter()
    }
    override val bindingInflater: (LayoutInflater) -> ActivityPostBinding
        get() = ActivityPostBinding::inflate

    private lateinit var postButtonViewHolder: PostButtonViewHolder
    private lateinit var relatedPostAdapter: RelatedPostAdapter
    private lateinit var detailsViewHolder: DetailsViewHolder
    /**
     * Starts from the launching intent and is flipped locally on every tap; it is never re-read
     * from the view model.
     */
    private var isPostHidden = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postButtonViewHolder = PostButtonViewHolder(binding) { startPost(it) }
        detailsViewHolder = DetailsViewHolder(binding) { onBackPressed() }
        // A missing post id becomes an empty string, and the related flag defaults to false.
        onBind(intent.getStringExtra(EXTRA_POST_ID) ?: "",intent.getBooleanExtra(EXTRA_IS_RELATED,false))

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.multiImagePreview.apply {
            adapter = imagePreviewAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateArrows(position)
                }
            })
        }
        binding.iconNextImage.setOnClickListener {
            binding.multiImagePreview.next()
        }
        binding.iconPreviousImage.setOnClickListener {
            binding.multiImagePreview.previous()
        }
        binding.btnPreview.setOnClickListener {
            showPreview()
        }

        // The show/hide controls appear whenever the intent carries EXTRA_IS_HIDDEN at all,
        // whatever its value; related-post launches always put false, so they show the controls
        // too.
        binding.line3.isVisible = intent.extras?.get(EXTRA_IS_HIDDEN) != null
        binding.btnShowHidePost.isVisible = intent.extras?.get(EXTRA_IS_HIDDEN) != null
        binding.showHideText.isVisible = intent.extras?.get(EXTRA_IS_HIDDEN) != null
        isPostHidden = intent.getBooleanExtra(EXTRA_IS_HIDDEN, false)
        toggleShowHideButton(isPostHidden)
        binding.btnShowHidePost.setOnClickListener {
            // The view model receives the state from before the flip, meaning whether the post is
            // hidden right now.
            viewModel.togglePostVisiblity(isPostHidden)
            isPostHidden = !isPostHidden
            toggleShowHideButton(isPostHidden)
        }
        setupRelatedListView()
    }

    /**
     * A hidden post gets the disabled trash icon and the "show" text; a visible post gets the
     * normal icon and the "hide" text.
     */
    private fun toggleShowHideButton(isHide: Boolean) {
        val icon = if (isHide) {
            R.drawable.ic_fc_icon_trash_disabled
        } else {
            R.drawable.ic_fc_icon_trash
        }
        @StringRes
        val text = if (isHide) {
            R.string.show_this_post
        } else {
            R.string.hide_this_post
        }
        binding.btnShowHidePost.icon =
            ContextCompat.getDrawable(this@DiscoverDetailsActivity, icon)
        binding.btnShowHidePost.text = getString(text)
    }

    private fun onBind(postId: String, isRelated: Boolean) {
        viewModel.onDisplayPost(postId,isRelated)
        viewModel.postItemData.observe(this) {
            detailsViewHolder.setView(it)
        }
        viewModel.socialPostTypesData.observe(this) {
            postButtonViewHolder.setView(it)
        }
        viewModel.isLoading.observe(this) {
            binding.swipeRefresh.isRefreshing = it
        }
        viewModel.previewListData.observe(this) {
            imagePreviewAdapter.setData(it)
            // New data is laid out as if on page 0; with a single item, page 0 is both first and
            // last, so both arrows hide.
            updateArrows()
        }
        viewModel.relatedListData.observe(this) {
            showRelated(it.isNotEmpty())
            relatedPostAdapter.setData(it)
        }
    }


    private fun startPost(type: SocialPostType) {
        // At most one share fragment exists at a time, so repeat taps while one is attached do
        // nothing.
        shareFragment ?: kotlin.run {
            val fragment = SharePostHeadlessFragment.newInstance(
                intent.getStringExtra(EXTRA_POST_ID).orEmpty(), type)
            supportFragmentManager.beginTransaction()
                .add(fragment, SHARE_FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    private val shareFragment: Fragment?
        get() = supportFragmentManager.findFragmentByTag(SHARE_FRAGMENT_TAG)

    fun removeShareFragment() {
        shareFragment?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commitNow()
        }
    }

    /**
     * Example: with three items, page 1 shows both arrows and page 2 hides "next"; with zero
     * items, itemCount - 1 is -1, so only "previous" hides.
     */
    private fun updateArrows(currentPage: Int = 0) {
        binding.iconPreviousImage.visibility =
            if (currentPage == 0) View.GONE else View.VISIBLE

        binding.iconNextImage.visibility =
            if (currentPage == imagePreviewAdapter.itemCount - 1) View.GONE else View.VISIBLE
    }

    private fun showPreview() {
        val position = binding.multiImagePreview.currentItem
        // A null item, such as an empty pager, leaves the tap without effect.
        imagePreviewAdapter.getItem(position)?.let {
            when (it) {
                is PreviewData.Image -> FullScreenPreviewDialog.previewImage(
                    supportFragmentManager, it.url
                )

                is PreviewData.Video -> {
                    // The inline player is paused and its position passed on, so the dialog
                    // continues from the same spot; the trailing lambda resumes the inline player
                    // on that page.
                    imagePreviewAdapter.pausePlayer(position)
                    FullScreenPreviewDialog.previewVideo(
                        supportFragmentManager, it.url, imagePreviewAdapter.getPlayerPosition(position)
                    ) {
                        imagePreviewAdapter.continuePlayer(position)
                    }
                }
            }
        }
    }

    private fun setupRelatedListView() {
        // Related posts open as a new instance of this screen, flagged as related and with the
        // hidden extra set to false.
        relatedPostAdapter = RelatedPostAdapter {
            val intent = Intent(this, DiscoverDetailsActivity::class.java)
            intent.putExtra(EXTRA_POST_ID, it)
            intent.putExtra(EXTRA_IS_HIDDEN, false)
            intent.putExtra(EXTRA_IS_RELATED, true)
            startActivity(intent)
        }
        binding.relatedRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = relatedPostAdapter
        }
    }

    private fun showRelated(show: Boolean) {
        binding.line4.isVisible = show
        binding.titleRelated.isVisible = show
        binding.relatedRecycler.isVisible = show
    }


    override val viewModelClass: Class<DiscoverDetailsViewModel> =
        DiscoverDetailsViewModel::class.java

    companion object {
        const val EXTRA_POST_ID = "post_id"
        const val EXTRA_IS_HIDDEN = "is_hidden"
        const val EXTRA_IS_RELATED = "is_related"
        const val SHARE_FRAGMENT_TAG = "SharePost"
    }
}
