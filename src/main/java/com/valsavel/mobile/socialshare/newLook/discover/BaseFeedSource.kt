/*
 * Shared base for page-keyed feed sources that tracks load progress and supports retrying a failed
 * load. Subclasses wrap their repository Singles with applyNetworkState. It publishes a running
 * state when the Single is subscribed and a state built from the result when it succeeds, into a
 * subject read through observeNetworkState. On failure, handle stores a Completable that reruns
 * the same load with its original params and callback, and publishes an error state. retry later
 * subscribes to that Completable. All subscriptions live in one CompositeDisposable, which clear
 * empties.
 */
package com.valsavel.mobile.socialshare.newLook.discover

import androidx.paging.PageKeyedDataSource
import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.Result
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

abstract class BaseFeedSource<T> : PageKeyedDataSource<Int, T>() {

    /**
     * A BehaviorSubject, so a new observer immediately receives the latest state. LATEST
     * backpressure keeps only the newest state for a slow consumer.
     */
    internal val networkState: BehaviorSubject<NetworkState> = BehaviorSubject.create()
    protected val searchAnalyticsEvent: PublishSubject<SearchAnalyticsReport> =
            PublishSubject.create()

    protected val compositeDisposable = CompositeDisposable()

    /**
     * Holds only the latest failed load. A newer failure replaces it, and clear drops it.
     */
    private var retryCompletable: Completable? = null

    /**
     * Set to false by the first subscription in applyNetworkState, so only that load reports
     * RUNNING_INITIAL. A retried initial load reports RUNNING instead.
     */
    var isFirstTimeLoad = true

    fun observeNetworkState(): Flowable<NetworkState> {
        return networkState.toFlowable(BackpressureStrategy.LATEST)
    }

    fun observeSearchEvent(): Flowable<SearchAnalyticsReport> {
        return searchAnalyticsEvent.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Does nothing if no failure has been stored since the last clear. Otherwise the stored load
     * reruns on the io scheduler, and its disposable joins the shared set.
     */
    fun retry() {
        retryCompletable?.subscribeOn(Schedulers.io())?.subscribe(
                { Timber.d("Retry success") },
                { Timber.e(it, "Retry failure") }
        )?.let { compositeDisposable.add(it) }
    }

    fun Failure.handle(
            params: PageKeyedDataSource.LoadInitialParams<Int>,
            callback: PageKeyedDataSource.LoadInitialCallback<Int, T>
    ) {
        // Captures the same params and callback, so a successful retry still delivers its result
        // to the paging library's original callback.
        this@BaseFeedSource.retryCompletable = Completable.fromAction {
            loadInitial(params, callback)

        }

        networkState.onNext(NetworkState.error(this))
    }

    fun Failure.handle(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, T>
    ) {
        this@BaseFeedSource.retryCompletable = Completable.fromAction {
            loadAfter(params, callback)

        }

        networkState.onNext(NetworkState.error(this))
    }

    fun clear() {
        // Uses clear rather than dispose, so the same container can still accept subscriptions
        // from later loads.
        compositeDisposable.clear()
        retryCompletable = null
    }

    /**
     * The starting state is emitted on subscribe, before any result arrives. On success, f turns
     * the unwrapped value into the final state. For example, loadInitial maps an empty list to the
     * empty state.
     */
    fun <R> Single<Result<R>>.applyNetworkState(f: (R) -> NetworkState): Single<Result<R>> = this
            .doOnSubscribe { emitStartingNetworkState() }
            .doOnSuccess { it.applyResult { networkState.onNext(f(it)) } }

    private fun emitStartingNetworkState() {
        val networkState = if (isFirstTimeLoad) {
            NetworkState.RUNNING_INITIAL
        } else {
            NetworkState.RUNNING
        }

        this@BaseFeedSource.networkState.onNext(networkState)

        isFirstTimeLoad = false
    }

    abstract fun hardReset(): Completable
}
