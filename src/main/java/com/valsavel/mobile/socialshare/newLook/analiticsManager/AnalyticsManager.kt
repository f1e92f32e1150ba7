/*
 * postEvent sends one event in the background, but only when ApiKeyManager has a user id. Success
 * and failure are only logged.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.functional.Failure
import com.valsavel.mobile.socialshare.newLook.functional.FailureType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AnalyticsManager @Inject constructor(
    private val service: AnalyticsService,
    private val apiKeyManager: ApiKeyManager
) {

    /**
     * Collects the disposable of every event post made by this singleton.
     */
    private val subscription = CompositeDisposable()

    fun postEvent(event: AnalyticsEvent) {
        val userId = apiKeyManager.userId
        // With no user id, the event is dropped rather than queued for later.
        if (userId != null) {
            val disposable = service.postGenericEvent(AnalyticsEventRequest(userId, event))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Timber.d("AnalyticsManager - success event logged")
                }, {
                    // Every error is wrapped as an UNKNOWN failure and only logged. postEvent
                    // returns nothing, so callers never see a failed post.
                    handleFailure(Failure.create(FailureType.UNKNOWN, it))
                })
            subscription.add(disposable)
        }
    }

    private fun handleFailure(failure: Failure) {
        Timber.e("AnalyticsManager - failure %s", failure.failureType)
    }
}
