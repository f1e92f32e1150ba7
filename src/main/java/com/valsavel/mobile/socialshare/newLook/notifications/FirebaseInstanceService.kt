/*
 * Fetches the current Firebase instance token on demand and posts it with the current user's path
 * to the backend, the same request FcmService sends on token refresh. The token lookup is
 * asynchronous, and its completion listener either logs the failure or starts the upload on the IO
 * scheduler. The single injected instance keeps the latest upload subscription in a
 * SerialDisposable.
 */
package com.valsavel.mobile.socialshare.newLook.notifications

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.google.firebase.iid.FirebaseInstanceId

import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FirebaseInstanceService @Inject constructor(
    private val fcmApi: FcmApi,
    private val apiKeyManager: ApiKeyManager
) {

    /**
     * Holds only the most recent upload; replace leaves the one it displaces running and
     * untracked.
     */
    private val subscription = SerialDisposable()

    fun getFirebaseInstance(){
        FirebaseInstanceId.getInstance()
            .instanceId
            .addOnCompleteListener {task ->
                if (!task.isSuccessful) {
                    // On failure nothing is uploaded and no retry is made here.
                    Timber.e("FCM: getInstanceId failed ${task.exception}")
                } else {
                    task.result?.token
                    Timber.d("FCM: task result ${task.result}")
                    Timber.d("FCM: token ${task.result?.token}")
                    val diviceTokenRequest = DeviceTokenRequest(task.result?.token.toString(), "/v1/users/${apiKeyManager.userId}" )
                    val disposable = fcmApi.publishDeviceToken(diviceTokenRequest)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            Timber.d("FCM: successful upload of device token: $it")
                        }, {
                            Timber.e("FCM failure $it")
                        })
                    // Nothing in this class disposes the subscription, so the upload runs to
                    // completion.
                    subscription.replace(disposable)
                }

        }

    }

}
