/*
 * Drives the app under Robolectric to check push messaging end to end, watching the fake server's
 * device list for registered tokens. Play services is faked by installing a package with a
 * token-request receiver and replying to each token-request broadcast through the messenger it
 * carries. A messaging service built directly then gets a new token and a data message. The test
 * checks that each token is registered for the stored user and that the open Discover feed is
 * replaced by a new list.
 */
package com.valsavel.mobile.socialshare.newLook.notifications

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.google.firebase.messaging.RemoteMessage
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.newLook.discover.DiscoverActivity
import com.valsavel.mobile.socialshare.newLook.preferenceManager.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * AppHost.server is shared across tests, so it is reset first to keep devices and posts from
     * earlier tests out of the lookups below.
     */
    @Before
    fun resetServer() = AppHost.server.reset()

    @Test
    fun `J27 the device registers at Discover's start and on a new token, and a message reloads the open feed`() {
        val server = AppHost.server
        installPlayServices()
        // Saving the active user before launch makes the app open on Discover instead of login,
        // and the token comes from the fake server so that its requests are accepted.
        PreferenceManager(AppHost.app).saveActiveUser("1001", "anna.berg@example.com", server.tokenFor("anna.berg@example.com"), "refresh")
        AppHost.launch()
        val discover = AppHost.follow() as DiscoverActivity

        // Each poll replies to any token requests broadcast so far and then looks for the device;
        // the block yields null until the server holds a device with that token.
        val atStart = AppHost.waitFor("the token asked at Discover's start to be registered") {
            answerTokenRequests("fcm-token-1")
            server.devices.find { it.get("token").asString == "fcm-token-1" }
        }
        // The device is tied to the user through a path built from the stored user id 1001.
        assertEquals("/v1/users/1001", atStart.get("user").asString)

        // FCM delivery is the host's part: it runs the app's messaging service
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // This calls the service directly, not through Firebase, yet the registration must still
        // reach the server for the same user.
        service.onNewToken("fcm-token-2")
        val refreshed = AppHost.waitFor("the new token to be registered") { server.devices.find { it.get("token").asString == "fcm-token-2" } }
        assertEquals("/v1/users/1001", refreshed.get("user").asString)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the feed is built after a 500 ms debounce
        // The feed is captured only once it is non-empty, so the identity check later compares
        // against a loaded list.
        val feed = AppHost.waitFor("the feed") { discover.viewModel.sharePostsData.value?.takeIf { it.isNotEmpty() } }
        AppHost.settle()
        // Confirming that the list is unchanged after settling means a later change can be
        // credited to the push message and not to a late load.
        assertSame(feed, discover.viewModel.sharePostsData.value)
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "1234567890"); putString("type", "refresh") }))
        // The reload is detected by reference, because the same posts come back in a new list
        // object, as the matching first id below shows.
        val reloaded = AppHost.waitFor("the feed to reload") { discover.viewModel.sharePostsData.value?.takeIf { it !== feed } }
        assertEquals(feed.first().id, reloaded.first().id)
    }

    /** Google Play services as Firebase looks for it: a version that takes token requests by broadcast. */
    private fun installPlayServices() {
        // The shadow package manager registers packages and receivers as if they were installed on
        // the device.
        val pm = shadowOf(AppHost.app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = GMS
            @Suppress("DEPRECATION")
            versionCode = 11_000_000
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            // The send permission is both listed and marked as granted for the installed package.
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
            applicationInfo = ApplicationInfo().apply { packageName = GMS }
        })
        val receiver = ComponentName(GMS, "$GMS.iid.InstanceIdReceiver")
        pm.addReceiverIfNotPresent(receiver)
        // This registers the receiver for the token-request action so that a lookup of that action
        // resolves to this package.
        pm.addIntentFilterForReceiver(receiver, IntentFilter("com.google.iid.TOKEN_REQUEST"))
    }

    /**
     * broadcastIntents keeps every intent ever sent, so this set makes sure each request is
     * answered once; add returns false for one already answered.
     */
    private val answered = mutableSetOf<Intent>()

    /** Play services' answer to each token request: the token, through the messenger that came with it. */
    private fun answerTokenRequests(token: String) =
        shadowOf(AppHost.app).broadcastIntents.filter { it.action == "com.google.iid.TOKEN_REQUEST" && answered.add(it) }.forEach {
            // The registration id is the request's kid extra, a colon, then the token; for
            // example, kid abc and token fcm-token-1 give abc:fcm-token-1.
            val reply = Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", it.getStringExtra("kid") + ":" + token)
            // The reply goes back on the messenger that the request carried, and the !! fails the
            // test if a request came without one.
            it.getParcelableExtra("google.messenger", Messenger::class.java)!!.send(Message.obtain().apply { obj = reply })
        }

    private companion object {
        const val GMS = "com.google.android.gms"
    }
}
