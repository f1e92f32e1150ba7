/*
 * Checks which levels FCLogger lets through to doLogging and how each level maps to a Sentry
 * level. A recording subclass logs every level once, so the levels it collects show the filter's
 * effect in enum order.
 */
package com.sylaria.mobile.fclog

import android.app.Application
import com.sylaria.mobile.fclog.impl.sentry.toSentryLogLevel
import io.sentry.core.SentryLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FCLoggerTest {

    private class RecordingLogger(override val _options: FCLoggerOptions) : FCLogger(RuntimeEnvironment.getApplication()) {
        val logged = mutableListOf<FCLogLevel>()
        override fun setUser(user: FCLoggerUser) {}
        /**
         * Only levels that pass the options' filter reach this method.
         */
        override fun doLogging(level: FCLogLevel, tag: String?, message: String, th: Throwable?, vararg args: Any) {
            logged += level
        }
    }

    /**
     * Logs every FCLogLevel in declaration order, so the result follows enum order, not the order
     * in which the options list the levels.
     */
    private fun passing(options: FCLoggerOptions): List<FCLogLevel> =
        RecordingLogger(options).apply { FCLogLevel.values().forEach { log(it, message = "m") } }.logged

    @Test
    fun `a level passes at or above minLogLevel, or only when allowedLogLevels names it`() {
        assertEquals(listOf(FCLogLevel.Warning, FCLogLevel.Error, FCLogLevel.Assert),
            passing(FCLoggerOptions(minLogLevel = FCLogLevel.Warning)))
        // Debug and Error pass though they are below Assert, and Assert itself does not: once
        // allowedLogLevels is set, that list alone decides.
        assertEquals(listOf(FCLogLevel.Debug, FCLogLevel.Error),
            passing(FCLoggerOptions(minLogLevel = FCLogLevel.Assert, allowedLogLevels = listOf(FCLogLevel.Error, FCLogLevel.Debug))))
    }

    @Test
    fun `sentry levels fold verbose into debug and assert into fatal`() {
        assertEquals(
            listOf(SentryLevel.DEBUG, SentryLevel.DEBUG, SentryLevel.INFO, SentryLevel.WARNING, SentryLevel.ERROR, SentryLevel.FATAL),
            FCLogLevel.values().map { it.toSentryLogLevel() })
    }
}
