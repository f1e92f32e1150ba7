/*
 * Connects the discover screen to the paging data source factory, the user, interests and discover
 * repositories, and a local settings store. The view model sets the interest filter, search query
 * and filter type as state on the shared factory, and `createPagedData` builds a paged list stream
 * from that same factory. Hiding or showing a post invalidates the factory so the list reloads.
 * New interests are offered at most once per time window: `loadNewInterests` reads a timestamp
 * from the settings preferences, and `newInterestsShown` writes it.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import android.content.Context
import android.content.SharedPreferences
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.valsavel.mobile.socialshare.App
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository
import com.valsavel.mobile.socialshare.newLook.feedFilter.FilterType
import com.valsavel.mobile.socialshare.newLook.feedFilter.SelectableInterest
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.newLook.interestsRepository.InterestsRepository
import com.valsavel.mobile.socialshare.newLook.userRepository.UserAvatar
import com.valsavel.mobile.socialshare.newLook.userRepository.UserEntity
import com.valsavel.mobile.socialshare.newLook.userRepository.UserRepository
import com.valsavel.mobile.socialshare.utils.Utils
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

class DiscoverUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val factory: DiscoverDataSourceFactory,
    private val interestsRepository: InterestsRepository,
    private val gson: Gson,
    private val discoverRepository: DiscoverRepository,
    private val appContext: App
) {

    fun loadUserAvatar(): Flowable<Result<UserAvatar>> = userRepository.loadUserAvatar()

    fun refresh() = factory.refresh()

    fun retry() = factory.retry()

    fun invalidate() = factory.invalidate()

    fun clear() = factory.clear()

    fun setSelectableInterest(selectableInterest: List<SelectableInterest>) {
        // Only the ids of selected interests reach the factory; for example, [a selected, b
        // unselected] becomes ["a"], and an empty or all-unselected list gives an empty filter.
        factory.interestFilter = selectableInterest.filter { it.isSelected }.map { it.id }
    }

    fun switchSource(filterType: FilterType) = factory.switchSource(filterType)

    fun observeNetworkState(): Flowable<Result<NetworkState>> =
        factory.observeNetworkState().map { networkState -> Result.right(networkState) }

    fun observeSearchAnalyticsReport(): Flowable<Result<SearchAnalyticsReport>> =
        factory.observeSearchEvent().map { report -> Result.right(report) }

    fun createPagedData(): Flowable<PagedList<DiscoverItem>> {
        // The first load asks for the same 25 items as each later page, not a larger batch. With
        // placeholders off, the list holds only items that have actually loaded.
        val config: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(PAGESIZE)
            .setInitialLoadSizeHint(PAGESIZE)
            .setEnablePlaceholders(false)
            .build()
        // If the subscriber falls behind, LATEST keeps only the newest PagedList and drops older
        // ones.
        return RxPagedListBuilder(factory, config)
            .buildFlowable(BackpressureStrategy.LATEST)
    }


    fun hidePost(postId: String): Single<Result<Boolean>> {
        // `doOnSuccess` runs whenever the Single emits, so the feed is invalidated and reloaded
        // even when the emitted Result carries a failure. It is not invalidated when the Single
        // itself errors.
        return discoverRepository.hidePost(postId, false)
            .doOnSuccess { factory.invalidate() }
    }

    fun showPost(postId: String): Single<Result<Boolean>> {
        return discoverRepository.showPost(postId, false)
            .doOnSuccess { factory.invalidate() }
    }

    fun observeSelectableInterests(): Flowable<Result<List<SelectableInterest>>> =
        interestsRepository.loadSelectableInterests()


    fun search(searchQuery: String) {
        factory.searchQuery = searchQuery
    }

    fun loadUserDetails(): Single<Result<UserEntity>> = userRepository.activeUser


    /**
     * Lazy, so the "settings" preferences are opened only on first use, by either
     * `loadNewInterests` or `newInterestsShown`.
     */
    private val preferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(
            "settings",
            Context.MODE_PRIVATE
        )
    }

    // New interests are only fetched once more than ALLOWED_TIME_DIFF hours have passed since they were last shown
    fun loadNewInterests(): Single<Result<List<NewInterest>>> = Single.just(
        preferences.getLong(
            KEY_NEW_INTERESTS_LAST_SHOWN_TIME,
            0L
        )
    ).flatMap { lastShownTime ->
        val currentTime = LocalDateTime.now()
        // `toHours` truncates, so a gap of 24 hours 59 minutes counts as 24, which is not greater
        // than 24, and no fetch happens. A gap of 30 hours gives 30 > 24, so a fetch happens.
        if (Duration.between(with(Utils) { lastShownTime.toLocalDateTime() }, currentTime).toHours() > ALLOWED_TIME_DIFF) {
            interestsRepository.fetchNewInterests()
        } else {
            // Inside the window, callers get a successful Result with an empty list rather than an
            // error.
            Single.just(Result.right(emptyList<NewInterest>()))
        }
    }

    /**
     * Stores the current time in epoch milliseconds, which `loadNewInterests` reads back to start
     * a new 24-hour window.
     */
    fun newInterestsShown() {
        val editor = preferences.edit()
        editor.putLong(KEY_NEW_INTERESTS_LAST_SHOWN_TIME, System.currentTimeMillis())
        // `commit` writes synchronously on the calling thread before returning.
        editor.commit()
    }

    fun activateNewInterests(newInterests: List<NewInterest>): Single<Result<Boolean>> =
        interestsRepository.activateNewInterests(newInterests)

    companion object {
        // Used both as the page size and as the initial load hint.
        const val PAGESIZE = 25

        const val KEY_NEW_INTERESTS_LAST_SHOWN_TIME = "new_interests_last_shown_time"

        // Measured in whole hours, compared against `Duration.toHours`.
        const val ALLOWED_TIME_DIFF = 24
    }
}
