// Stand-in for SentryTimberIntegration of io.sentry:sentry-android-timber in the sentry-android 2.x era
// (package io.sentry.core), which no registry serves. It plants a Timber tree that hands each log call on
// to the served sentry-core 2.3.0 hub: an event at or above minEventLevel, a breadcrumb at or above
// minBreadcrumbLevel.
package io.sentry.android.timber

import android.util.Log
import io.sentry.core.Breadcrumb
import io.sentry.core.IHub
import io.sentry.core.Integration
import io.sentry.core.SentryEvent
import io.sentry.core.SentryLevel
import io.sentry.core.SentryOptions
import io.sentry.core.protocol.Message
import timber.log.Timber
import java.io.Closeable

class SentryTimberIntegration(
    private val minEventLevel: SentryLevel = SentryLevel.ERROR,
    private val minBreadcrumbLevel: SentryLevel = SentryLevel.INFO
) : Integration, Closeable {

    private var tree: Timber.Tree? = null

    override fun register(hub: IHub, options: SentryOptions) {
        val sentryTree = SentryTimberTree(hub)
        Timber.plant(sentryTree)
        tree = sentryTree
    }

    override fun close() {
        tree?.let { Timber.uproot(it) }
        tree = null
    }

    private inner class SentryTimberTree(private val hub: IHub) : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val level = when (priority) {
                Log.VERBOSE, Log.DEBUG -> SentryLevel.DEBUG
                Log.INFO -> SentryLevel.INFO
                Log.WARN -> SentryLevel.WARNING
                Log.ERROR -> SentryLevel.ERROR
                else -> SentryLevel.FATAL
            }
            if (level >= minEventLevel) {
                val event = SentryEvent()
                event.level = level
                event.setThrowable(t)
                event.message = Message().apply { formatted = message }
                event.logger = "Timber"
                tag?.let { event.setTag("TimberTag", it) }
                hub.captureEvent(event)
            }
            if (level >= minBreadcrumbLevel) {
                val breadcrumb = Breadcrumb()
                breadcrumb.level = level
                breadcrumb.category = "Timber"
                breadcrumb.message = message
                hub.addBreadcrumb(breadcrumb)
            }
        }
    }
}
