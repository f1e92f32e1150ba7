/*
 * Sends product events to Mixpanel and runs Intercom user messaging, push handling and
 * unread-count callbacks behind one singleton. init stores the Application and Mixpanel token that
 * every later Mixpanel call passes to MixpanelAPI.getInstance, so it is expected to run first.
 * registerUser identifies the same user id in both services, and disconnect resets both and clears
 * the local timing state. The timing state lives in pendingTimingEvents, which track reads and
 * updates.
 */
package com.sylaria.mobile.analytics

import android.app.Application
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import org.json.JSONObject

object FCAnalytics {
    private var application: Application? = null
    private var mixpanelApiToken = ""
    private var unreadMessageListener: UnreadConversationCountListener? = null
    /**
     * Names of timed events whose timer has started but whose completing track call has not been
     * sent yet.
     */
    private val pendingTimingEvents = mutableListOf<String>()
    private val intercomPushClient = IntercomPushClient()

    fun init(context: Application, eventTrackingApiToken: String, userTrackingApiToken: String, userTrackingAppId: String) {
        application = context
        mixpanelApiToken = eventTrackingApiToken
        Intercom.initialize(context, userTrackingApiToken, userTrackingAppId)
        // Hides Intercom in-app messages, so users see Intercom content only through showMessenger
        // or showCarousel.
        Intercom.client().setInAppMessageVisibility(Intercom.GONE)
    }

    fun flush() {
        MixpanelAPI.getInstance(application, mixpanelApiToken).flush()
    }

    fun registerUser(userId: String) {
        MixpanelAPI.getInstance(application, mixpanelApiToken).identify(userId)
        Intercom.client().registerIdentifiedUser(Registration.create().withUserId(userId))
    }

    fun registerEventProperties(trackedEventsObject: JSONObject) {
        MixpanelAPI.getInstance(application, mixpanelApiToken).registerSuperProperties(trackedEventsObject)
    }

    /**
     * For TimeEvent, calls with the same name alternate: for "x", the first call starts Mixpanel's
     * timer, the second sends "x" with the elapsed time and the properties, and the third starts a
     * new timer. For SimpleEvent, the event is sent at once. Properties passed on a timer-starting
     * call are not used.
     */
    fun track(eventType: EventType, eventName: String, eventProperties: JSONObject? = null, forceReset: Boolean = false) {
        when (eventType) {
            EventType.TimeEvent -> {
                // forceReset sends control to the else branch even when a timer is pending, which
                // restarts the timer instead of sending the event.
                if (pendingTimingEvents.contains(eventName) && !forceReset) {
                    MixpanelAPI.getInstance(application, mixpanelApiToken).track(eventName, eventProperties)
                    pendingTimingEvents.remove(eventName)
                } else {
                    MixpanelAPI.getInstance(application, mixpanelApiToken).timeEvent(eventName)
                    // The check stops a forced restart from adding the name twice, so a single
                    // remove clears it.
                    if (!pendingTimingEvents.contains(eventName)) pendingTimingEvents.add(eventName)
                }
            }
            EventType.SimpleEvent -> {
                MixpanelAPI.getInstance(application, mixpanelApiToken).track(eventName, eventProperties)
            }
        }
    }

    fun trackUserEvent(event: String) {
        Intercom.client().logEvent(event)
    }

    fun showMessenger() {
        Intercom.client().displayMessenger()
    }

    fun showCarousel(id: String) {
        Intercom.client().displayCarousel(id)
    }

    fun addUnreadMessageCountListener(function: (Int) -> Unit) {
        // Removes any earlier listener first, so at most one listener registered here receives
        // counts.
        removeUnreadMessageCountListener()

        val listener = UnreadConversationCountListener {
            function(it)
        }
        Intercom.client().addUnreadConversationCountListener(listener)
        unreadMessageListener = listener
    }

    fun removeUnreadMessageCountListener() {
        unreadMessageListener?.let {
            Intercom.client().removeUnreadConversationCountListener(it)
            unreadMessageListener = null
        }
    }

    fun setNewPushToken(application: Application, token: String) {
        intercomPushClient.sendTokenToIntercom(application, token)
    }

    fun shouldHandlePushNotification(messageData: Map<String, String>): Boolean {
        return intercomPushClient.isIntercomPush(messageData)
    }

    fun handlePushNotification(application: Application, messageData: Map<String, String>) {
        intercomPushClient.handlePush(application, messageData)
    }

    /**
     * Clearing the pending names makes the next TimeEvent call for any name start a timer rather
     * than send an event.
     */
    fun disconnect() {
        MixpanelAPI.getInstance(application, mixpanelApiToken).reset()
        Intercom.client().logout()
        pendingTimingEvents.clear()
    }
}
