/*
 * Maps logger levels onto Sentry levels; Verbose and Debug both become DEBUG, Assert becomes
 * FATAL.
 */
@file:JvmName("FCSentryLoggerKt")

package com.sylaria.mobile.fclog.impl.sentry

import com.sylaria.mobile.fclog.FCLogLevel

import io.sentry.core.SentryLevel

internal fun FCLogLevel.toSentryLogLevel() : SentryLevel {
    // Exhaustive when: a new FCLogLevel member will not compile until mapped here.
    return when (this) {
        FCLogLevel.Verbose -> SentryLevel.DEBUG
        FCLogLevel.Debug -> SentryLevel.DEBUG
        FCLogLevel.Info -> SentryLevel.INFO
        FCLogLevel.Warning -> SentryLevel.WARNING
        FCLogLevel.Error -> SentryLevel.ERROR
        FCLogLevel.Assert -> SentryLevel.FATAL
    }
}
