/*
 * Sends log calls to Sentry. Construction initialises the Sentry SDK with the given options. Each
 * call that passes log()'s filter becomes a Sentry event, and at or above minBreadcrumbLevel also
 * a breadcrumb. Events carry the mapped level, the optional caller tag and the configured server
 * tag. setUser replaces the Sentry user attached to later reports, and the optional Timber
 * integration forwards Timber logs under its own event and breadcrumb thresholds.
 */
package com.sylaria.mobile.fclog.impl.sentry

import android.content.Context

import com.sylaria.mobile.fclog.FCLogLevel
import com.sylaria.mobile.fclog.FCLogger
import com.sylaria.mobile.fclog.FCLoggerUser

import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.timber.SentryTimberIntegration
import io.sentry.core.Breadcrumb
import io.sentry.core.Sentry
import io.sentry.core.SentryEvent
import io.sentry.core.SentryLevel
import io.sentry.core.protocol.Message
import io.sentry.core.protocol.User

import timber.log.Timber

class FCSentryLogger(context: Context, _options: FCSentryLoggerOptions) : FCLogger(context) {

    /**
     * Here _options is the constructor parameter, not the property declared below, which is
     * assigned only after this block runs.
     */
    init {
        Timber.i("Initializing FCLogger Sentry Implementation...")

        SentryAndroid.init(_context, object : Sentry.OptionsConfiguration<SentryAndroidOptions> {
            override fun configure(sentryOptions: SentryAndroidOptions) {
                sentryOptions.dsn = _options.dsn
                sentryOptions.environment = _options.environment
                if (_options.enableTimberIntegration) {
                    sentryOptions.addIntegration(
                        SentryTimberIntegration(
                            _options.minEventLevel.toSentryLogLevel(),
                            _options.minBreadcrumbLevel.toSentryLogLevel()
                        )
                    )
                }
            }
        })
    }

    /**
     * Overrides the base options, so log() filters by minEventLevel, which is passed up as
     * minLogLevel.
     */
    override val _options: FCSentryLoggerOptions = _options

    /**
     * Copies each nullable field into a new Sentry user, replacing any user set before.
     */
    override fun setUser(logUser: FCLoggerUser) {
        val user = User()
        user.id = logUser.id
        user.username = logUser.userName
        user.email = logUser.email

        Sentry.setUser(user)
    }

    override fun doLogging(level: FCLogLevel, tag: String?, message: String, th: Throwable?, vararg args: Any) {
        val sentryLevel = level.toSentryLogLevel()
        // message is a format string only when args are given; a plain message is sent as it is.
        val messageString = if (args.isEmpty()) message else message.format(*args)

        // Every call that reached here is sent as an event; the breadcrumb below is extra.
        this.captureEvent(sentryLevel, tag, messageString, th)

        // Compared by enum order; since log() already dropped levels below minEventLevel, a lower
        // breadcrumb minimum admits nothing more here.
        if (level.ordinal >= _options.minBreadcrumbLevel.ordinal)
            this.addBreadcrumb(sentryLevel, messageString)
    }

    private fun captureEvent(sentryLevel: SentryLevel, tag: String?, msg: String, throwable: Throwable?) {
        val event = SentryEvent()
        event.level = sentryLevel
        if (throwable != null)
            event.setThrowable(throwable)

        // Only the already formatted text is set.
        event.message = Message().apply {
            formatted = msg
        }

        if (tag != null)
            // The caller's tag goes under the key TagLogger, the same string later used as the
            // event's logger name.
            event.setTag(TagLogger, tag)

        event.setTag(TagServer, _options.server)

        event.logger = TagLogger

        Sentry.captureEvent(event)
    }

    /**
     * Filed under the TagLogger category, matching the logger name on events.
     */
    private fun addBreadcrumb(sentryLevel: SentryLevel, msg: String) {
        val breadcrumb = Breadcrumb()
        breadcrumb.level = sentryLevel
        breadcrumb.category = TagLogger
        breadcrumb.message = msg

        Sentry.addBreadcrumb(breadcrumb)
    }

    /**
     * TagLogger serves as tag key, logger name and breadcrumb category; TagServer is the key for
     * the server option.
     */
    companion object {
        const val TagLogger = "FCSentryLogger"
        const val TagServer = "server"
    }
}
