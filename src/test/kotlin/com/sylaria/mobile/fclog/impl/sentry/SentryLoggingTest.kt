package com.sylaria.mobile.fclog.impl.sentry

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.sylaria.mobile.fclog.FCLogLevel
import com.sylaria.mobile.fclog.FCLogger
import com.sylaria.mobile.fclog.FCLoggerUserIdentifier
import com.valsavel.mobile.socialshare.AppHost
import com.valsavel.mobile.socialshare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class SentryLoggingTest {

    @Before
    fun resetServer() = AppHost.server.reset()

    @Test
    fun `J29 errors from Timber and FCLogger reach Sentry with the signed-in user, warnings do not`() {
        // launch opens the launcher activity, and follow opens the activity that it starts, which
        // holds the email and password fields.
        val login = AppHost.launch().let { AppHost.follow() }
        login.findViewById<TextInputLayout>(R.id.email).editText!!.setText("anna.berg@example.com")
        login.findViewById<TextInputLayout>(R.id.password).editText!!.setText("Password1!")
        login.findViewById<View>(R.id.login).performClick()
        AppHost.follow()
        // nothing in the app calls FCLogger.log: take the app's logger from its user identifier
        val logger = FCLoggerUserIdentifier::class.java.getDeclaredField("logger").apply { isAccessible = true }
            .get(AppHost.app.loggerUserIdentifier) as FCLogger

        Timber.w("J29 timber warning")
        logger.log(FCLogLevel.Warning, "J29", "J29 logger warning")
        Timber.e("J29 timber error")
        // One error is formatted with an argument, giving "J29 logger error 42". The next one has
        // a bare '%' and no arguments and must arrive exactly as written.
        logger.log(FCLogLevel.Error, "J29", "J29 logger error %d", null, 42)
        logger.log(FCLogLevel.Error, "J29", "J29 upload at 100% failed")

        // takeIf yields null until all three error texts are among the envelopes, which keeps
        // waitFor polling until its timeout.
        val events = AppHost.waitFor("both errors at Sentry") {
            val events = AppHost.server.sentryEnvelopes.map { JsonParser.parseString(it).asJsonObject }
            val messages = events.map { it.getAsJsonObject("message")?.get("formatted")?.asString }
            events.takeIf { messages.containsAll(listOf("J29 timber error", "J29 logger error 42", "J29 upload at 100% failed")) }
        }
        val j29 = events.filter { it.getAsJsonObject("message")?.get("formatted")?.asString.orEmpty().startsWith("J29") }
        assertFalse(j29.any { it.getAsJsonObject("message").get("formatted").asString.contains("warning") })
        j29.forEach {
            assertEquals("error", it.get("level").asString)
            assertEquals("1001", it.getAsJsonObject("user").get("id").asString)
            assertEquals("anna.berg@example.com", it.getAsJsonObject("user").get("email").asString)
        }
        // The logger field tells FCLogger's events apart from Timber's.
        val fromLogger = j29.first { it.get("logger").asString == "FCSentryLogger" }
        assertEquals("J29", fromLogger.getAsJsonObject("tags").get("FCSentryLogger").asString)
        assertEquals("https://publisher.example", fromLogger.getAsJsonObject("tags").get("server").asString)
    }
}
