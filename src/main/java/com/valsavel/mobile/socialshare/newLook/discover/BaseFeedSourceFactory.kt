/*
 * Builds paged feed sources for the current filter and keeps the latest one, so callers can clear,
 * invalidate, hard-reset or retry it. create() gets each source from the subclass hook
 * createDataSource and passes it the first-load flag. It also forwards the source's network-state
 * and search-event streams into subjects that outlive any single source. invalidate, refresh and a
 * five-minute timer end the current source, which makes the paging library call create() again.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import androidx.paging.DataSource
import com.valsavel.mobile.socialshare.newLook.feedFilter.FilterType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import timber.log.Timber

abstract class BaseFeedSourceFactory<T> : DataSource.Factory<Int, T>() {

    /**
     * A BehaviorSubject, so an observer that subscribes late still gets the last state emitted by
     * any source.
     */
    private val networkState = BehaviorSubject.create<NetworkState>()
    private val searchAnalyticsEvent = PublishSubject.create<SearchAnalyticsReport>()
    /**
     * Set only in create(), so the control methods do nothing until paging has asked for the first
     * source.
     */
    protected var dataSource: BaseFeedSource<T>? = null
    /**
     * Keyed by "NetworkState" and "SearchEvent"; putIfAbsent keeps exactly one SerialDisposable
     * per key, even if two create() calls race.
     */
    private val disposableMap = ConcurrentHashMap<String, SerialDisposable>()

    private var compositeDisposable = CompositeDisposable()

    private var filterType: FilterType = FilterType.NoFilter
    /**
     * True marks the next created source as a first-time load; create() resets it to false, so
     * only the first source after a refresh sees true.
     */
    private var isNewLoadFlag = true

    init {
        // Reload the current source every five minutes
        val disposable =
            Flowable.interval(5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("DR: timer")
                    dataSource?.clear()
                    // The rebuilt source is a periodic reload, not a first-time load.
                    isNewLoadFlag = false
                    dataSource?.invalidate()
                }, {
                    Timber.e("it")
                })
        compositeDisposable.add(disposable)
    }

    fun invalidate() {
        dataSource?.clear()
        isNewLoadFlag = false
        dataSource?.invalidate()
    }

    fun refresh() {
        // Set before the reset, so the source that create() builds afterwards is marked as a
        // first-time load.
        isNewLoadFlag = true
        dataSource?.let {
            val disposable = it.hardReset()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs only after hardReset emits, and on the main thread, so the new source
                    // is created after the reset work ends.
                    dataSource?.clear()
                    dataSource?.invalidate()
                }
            compositeDisposable.add(disposable)
        }
    }

    fun retry() {
        dataSource?.retry()
    }

    /** Stops the five-minute reload and any running reset, once the owner is gone. */
    fun clear() = compositeDisposable.clear()

    fun switchSource(filterType: FilterType) {
        // Stored before refresh(), so the create() triggered by the invalidate reads the new
        // filter.
        this.filterType = filterType
        refresh()
    }

    fun observeNetworkState(): Flowable<NetworkState> {
        return networkState.toFlowable(BackpressureStrategy.LATEST)
    }

    fun observeSearchEvent(): Flowable<SearchAnalyticsReport> {
        return searchAnalyticsEvent.toFlowable(BackpressureStrategy.LATEST)
    }

    abstract fun createDataSource(filterType: FilterType): BaseFeedSource<T>

    override fun create(): DataSource<Int, T> {
        val source = createDataSource(filterType)
        // Hands over the pending flag, then clears it, so later invalidations build ordinary
        // sources.
        source.isFirstTimeLoad = isNewLoadFlag
        isNewLoadFlag = false
        val disposable = source.observeNetworkState()
            .subscribe({ networkState.onNext(it) }, { networkState.onError(it) })
        val serialDisposable = disposableMap.get("NetworkState")?.let {
            it
        } ?: SerialDisposable().let {
            val result = disposableMap.putIfAbsent("NetworkState", it)
            if (result != null) {
                result
            } else {
                it
            }
        }
        // set() disposes the previous source's subscription, so only the newest source feeds
        // networkState.
        serialDisposable.set(disposable)

        val disposable2 = source.observeSearchEvent()
            .subscribe(
                { searchAnalyticsEvent.onNext(it) },
                { searchAnalyticsEvent.onError(it) })
        val serialDisposable2 = disposableMap.get("SearchEvent")?.let {
            it
        } ?: SerialDisposable().let {
            val result = disposableMap.putIfAbsent("SearchEvent", it)
            if (result != null) {
                result
            } else {
                it
            }
        }
        // Same replacement for search events: an old source's events stop once a new source is
        // created.
        serialDisposable2.set(disposable2)

        dataSource = source
        return source
    }
}
