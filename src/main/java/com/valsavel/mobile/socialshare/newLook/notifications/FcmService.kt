/*
 * Receives Firebase Cloud Messaging callbacks. When the token changes, it posts the token and the
 * current user's path to the backend. When any message arrives, it broadcasts a refresh action
 * inside the app. Dependencies are injected in onCreate, so they are ready before either callback
 * runs. The SerialDisposable tracks only the latest upload so that onDestroy can cancel it.
 */
package com.valsavel.mobile.socialshare.newLook.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.valsavel.mobile.socialshare.newLook.discoverRepository.DiscoverRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.android.AndroidInjection

import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class FcmService: FirebaseMessagingService() {

    @Inject lateinit var discoverRepository: DiscoverRepository
    @Inject lateinit var apiKeyManager: ApiKeyManager
    @Inject lateinit var fcmApi: FcmApi
    private val subscription = SerialDisposable()
    private var notifId = 0

    override fun onCreate() {
        super.onCreate()
        // Injection fills the lateinit fields, so any use of them before this line would throw.
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription.dispose()
    }



    override fun onNewToken(token: String) {
        Timber.d("Token refreshed $token")
        // The user field is a path built from the stored user id; for example, id 42 gives
        // "/v1/users/42".
        val diviceTokenRequest = DeviceTokenRequest(token, "/v1/users/${apiKeyManager.userId}" )
        // The request runs on the IO scheduler, and with no observeOn both log callbacks run there
        // too.
        val disposable = fcmApi.publishDeviceToken(diviceTokenRequest)
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("FCM: successful upload of device token: $it")
            }, {
                Timber.e("FCM failure $it")
            })
        // replace does not dispose the upload it displaces, so an earlier request keeps running
        // untracked and only this one is cancelled in onDestroy.
        subscription.replace(disposable)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("FCM: from: ${remoteMessage.from}")
        Timber.d("FCM: data: ${remoteMessage.data}")
        val intent = remoteMessage.toIntent()
        val type = remoteMessage.data["type"]
        // Every incoming message, whatever its data, triggers the refresh broadcast before the
        // superclass handling.
        emitUpdateEvent()
        super.onMessageReceived(remoteMessage)
    }

    private fun emitUpdateEvent(){
        val intent = Intent(REFRESH_ACTION)
        // The broadcast stays inside the app process, so only receivers registered with
        // LocalBroadcastManager for REFRESH_ACTION get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }


    private fun createNotificationChannel() {
        if(Build.VERSION.SDK_INT >= 26){
            val notificationChannel = NotificationChannel("debug", "debug", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "debug channel"
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                notificationChannel
            )
        }
    }

    companion object {
        /**
         * Receivers must filter on exactly this action string to hear the refresh event.
         */
        const val REFRESH_ACTION = "com.valsavel.mobile.socialshare.newLook.notifications.FcmService-REFRESH"
    }

}
