/*
 * Shows a paged, pull-to-refresh list of shared posts and opens a post's details when one is
 * tapped. The view model supplies both the list pages and the loading flag. The adapter renders
 * the pages, and two decorations add the divider lines and the margins.
 */
package com.valsavel.mobile.socialshare.newLook.alreadyShared

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.valsavel.mobile.socialshare.R
import com.valsavel.mobile.socialshare.databinding.ActivityAlreadySharedBinding
import com.valsavel.mobile.socialshare.di.Injectable
import com.valsavel.mobile.socialshare.newLook.base.BaseActivity
import com.valsavel.mobile.socialshare.newLook.discoverDetails.DiscoverDetailsActivity
import com.valsavel.mobile.socialshare.newLook.widgets.BasicItemDecoration

class AlreadyShardActivity :
    BaseActivity<AlreadyShardViewModel, ActivityAlreadySharedBinding>(),
    Injectable {

    override val bindingInflater: (LayoutInflater) -> ActivityAlreadySharedBinding
        get() = ActivityAlreadySharedBinding::inflate

    private lateinit var alreadyShardAdapter: AlreadyShardAdapter

    override val viewModelClass: Class<AlreadyShardViewModel> =
        AlreadyShardViewModel::class.java

    /**
     * The adapter is created before any observer is registered, so submitList never meets an
     * unassigned lateinit adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRecyclerView()
        bindViewModel()
        // The spinner stops only when the view model's isLoading reports false, not when this
        // callback returns.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
        binding.toolbar.leftListener { onBackPressed() }
    }

    private fun setRecyclerView() {
        // The tapped post's id goes in the "post_id" extra, and the details screen has to read
        // that same key.
        alreadyShardAdapter = AlreadyShardAdapter { postId ->
            val intent = Intent(this, DiscoverDetailsActivity::class.java)
            intent.putExtra("post_id", postId)
            startActivity(intent)
        }
        binding.historyRecycler.layoutManager = LinearLayoutManager(this)
        // The line decoration only draws and adds no spacing. It places its line
        // profile_vertical_margin below each item, and that is the same dimension passed to
        // BasicItemDecoration on the next line.
        binding.historyRecycler.addItemDecoration(AlreadyShardLineDecoration(this))
        binding.historyRecycler.addItemDecoration(BasicItemDecoration(resources.getDimensionPixelSize(R.dimen.profile_vertical_margin), resources.getDimensionPixelSize(R.dimen.profile_horizontal_margin)))
        binding.historyRecycler.adapter = alreadyShardAdapter
    }

    private fun bindViewModel() {
        viewModel.sharePostsData.observe(this) {
            alreadyShardAdapter.submitList(it)
        }

        // The refresh indicator follows isLoading in both directions, so a refresh started by the
        // view model also shows the spinner.
        viewModel.isLoading.observe(this) {
            binding.swipeRefresh.isRefreshing = it
        }
    }

}
