/*
 * Builds discover feed data sources, choosing the type by filter. It holds the search query and
 * interest list and copies their current values into each new source.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository
import com.valsavel.mobile.socialshare.newLook.feedFilter.FilterType
import com.valsavel.mobile.socialshare.newLook.postRepository.PostRepository

import javax.inject.Inject

class DiscoverDataSourceFactory @Inject constructor(
    private val discoverRepository: DiscoverRepository,
    private val postRepository: PostRepository
) : BaseFeedSourceFactory<DiscoverItem>() {
    /**
     * Stores the new value before calling refresh(), so anything refresh() triggers reads the
     * updated query.
     */
    var searchQuery: String = ""
        set(value) {
            field = value
            refresh()
        }

    var interestFilter: List<String> = listOf()
        set(value) {
            field = value
            refresh()
        }

    /**
     * AlreadyShared ignores the query and interests. The other two cases differ only in the hidden
     * flag, and with no else branch a new FilterType must be added here.
     */
    override fun createDataSource(filterType: FilterType): BaseFeedSource<DiscoverItem> {
        return when (filterType) {
            FilterType.NoFilter -> DiscoverDataSource(discoverRepository, interestFilter, searchQuery, false)
            FilterType.AlreadyShared -> AlreadySharedDataSource(postRepository)
            FilterType.HiddenPosts -> DiscoverDataSource(discoverRepository, interestFilter, searchQuery, true)
        }
    }
}
