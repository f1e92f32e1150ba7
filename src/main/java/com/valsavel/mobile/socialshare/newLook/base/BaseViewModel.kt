/*
 * Base view model that runs Rx requests on the IO scheduler, delivers their results on the main
 * thread, and exposes loading and error state as LiveData for the screen to observe. The
 * subscribeBoth helper sends either the success value or a Failure to each call's callbacks. The
 * last failed request is kept so that retry() can subscribe to it again. Every subscription goes
 * into one container that is cleared when the view model is cleared. Each subclass supplies a
 * screen-view event, which is posted once on construction.
 */
package com.valsavel.mobile.socialshare.newLook.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsEvent
import com.valsavel.mobile.socialshare.newLook.analiticsManager.AnalyticsManager
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorData
import com.valsavel.mobile.socialshare.newLook.errorDialog.ErrorDialogDataMapper
import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.Result
import com.valsavel.mobile.socialshare.utils.subscribeBoth

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

abstract class BaseViewModel protected constructor(
    private val errorDialogDataMapper: ErrorDialogDataMapper,
    protected val analyticsManager: AnalyticsManager
) : ViewModel() {
    // Re-runs the last failed request when retry() is called
    private var retryCompletable: Completable? = null

    /**
     * Set to true on subscribe and back to false on success or error, but only for consume calls
     * that pass no loadState callback.
     */
    val isLoading = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<ErrorData>()

    private val subscriptions: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    init {
        errorEvent.value = null
        isLoading.value = false
        analyticsManager.postEvent(getScreenViewEvent())
    }

    protected abstract fun getScreenViewEvent(): AnalyticsEvent

    protected fun <T> consume(
        single: Single<Result<T>>,
        loadState: ((Boolean) -> Unit)? = null,
        onSuccess: (T) -> Unit
    ) {
        // doOnEvent fires on both success and error, so the loader is switched off either way.
        addSubscription(
            single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { if (loadState == null) isLoading.value = true else loadState.invoke(true) }
                .doOnEvent { _, _ -> if (loadState == null) isLoading.value = false else loadState.invoke(false) }
                .subscribeBoth(
                    {
                        // Dropping the stored request stops a later retry() from re-running a call
                        // that already succeeded.
                        retryCompletable = null
                        errorEvent.value = null
                        onSuccess.invoke(it)
                    },
                    {
                        // Stores a call that re-subscribes to the same single with the same
                        // callbacks. Each new failure replaces it, so only the most recent failed
                        // request is retried.
                        retryCompletable = Completable.fromAction { consume(single, loadState, onSuccess) }
                        handleFailure(it)
                    }
                )
        )
    }

    /**
     * No loader is shown here, and the flowable may emit many results. Each success clears any
     * error shown, and each failure shows one.
     */
    protected fun <T> consumeNoLoader(flowable: Flowable<Result<T>>, onSuccess: (T) -> Unit) {
        addSubscription(
            flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBoth(
                    {
                        retryCompletable = null
                        errorEvent.value = null
                        onSuccess.invoke(it)
                    },
                    {
                        retryCompletable = Completable.fromAction { consumeNoLoader(flowable, onSuccess) }
                        handleFailure(it)
                    }
                )
        )
    }

    /**
     * Result and error are both ignored; the subscription is kept only so it gets disposed with
     * the others.
     */
    protected fun <T> subscribe(single: Single<T>) {
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
            .let { addSubscription(it) }
    }

    protected fun handleFailure(failure: Failure) {
        errorEvent.value = errorDialogDataMapper.toErrorDialogData(failure)
    }

    protected fun clearError() {
        errorEvent.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes pending work, so no callback writes to LiveData after the screen is
        // gone.
        subscriptions.clear()
    }

    fun addSubscription(d: Disposable) {
        subscriptions.add(d)
    }

    /**
     * Does nothing if no request has failed since the last success. A retried consume call adds
     * its own new subscription.
     */
    open fun retry() {
        retryCompletable?.let {
            subscriptions.add(
                it.subscribe(
                    { Timber.d("Retry success") },
                    { e -> Timber.e(e, "Retry failure") }
                )
            )
        }
    }
}
