/*
 * Wraps the FCAnalytics SDK. register identifies the user and sets shared properties, after which
 * trackUser and trackProduct forward events. logout flushes, disconnects and stops forwarding
 * until the next register.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager.FCAnalyticsWrapper

import com.valsavel.mobile.socialshare.App
import com.sylaria.mobile.analytics.EventType
import com.sylaria.mobile.analytics.FCAnalytics

import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FCAnalyticsWrapper(private val appContext: App, private val propertiesMapper: EventPropertiesMapper) {

    /**
     * Gates both track methods; events arriving while false are logged and dropped, not queued.
     */
    private var isRegistered = false

    // Initialised on first use
    private val fcAnalytics: FCAnalytics by lazy {
        FCAnalytics.init(
            appContext,
            "YOUR_ANALYTICS_KEY",
            "YOUR_ANALYTICS_SDK_TOKEN",
            "YOUR_ANALYTICS_PROJECT_ID"
        )
        // The lazy value is the FCAnalytics object itself, so init runs on the first use by any
        // method, logout included, and never again.
        FCAnalytics
    }

    fun register(registerData: FCAnalyticsRegisterData) {

        isRegistered = true
        Timber.d("FCAnalytics - register $registerData ${propertiesMapper.transform(registerData.productData)}")

        fcAnalytics.registerUser(registerData.topLevelUserId)
        // The mapper must return non-null for the product data; a null throws NullPointerException
        // after registerUser has already run and isRegistered is already true.
        fcAnalytics.registerEventProperties(propertiesMapper.transform(registerData.productData)!!)

    }

    fun logout() {

        isRegistered = false
        Timber.d("FCAnalytics - logout isRegistered: $isRegistered")

        fcAnalytics.flush()
        fcAnalytics.disconnect()

    }

    fun trackUser(event: FCAnalyticsUserTracking) {

        Timber.d("FCAnalytics - trackUser isRegistered: $isRegistered event ${event.name}")

        if (!isRegistered) return
        fcAnalytics.trackUserEvent(event.eventName)

    }

    fun trackProduct(event: FCAnalyticsProductTracking) {

        Timber.d("FCAnalytics - trackProduct isRegistered: $isRegistered event: ${event.name} properties: ${propertiesMapper.transform(event.properties)}")

        if (!isRegistered) return
        fcAnalytics.track(EventType.SimpleEvent, event.name, propertiesMapper.transform(event.properties))

    }

}
