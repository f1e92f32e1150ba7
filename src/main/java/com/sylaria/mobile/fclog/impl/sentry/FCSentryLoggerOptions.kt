/*
 * Sentry settings; minEventLevel doubles as the base minimum, so allowedLogLevels stays empty and
 * log() filters by it.
 */
package com.sylaria.mobile.fclog.impl.sentry

import com.sylaria.mobile.fclog.FCLogLevel
import com.sylaria.mobile.fclog.FCLoggerOptions

class FCSentryLoggerOptions (
    val dsn: String,
    val environment: String,
    val server: String,
    val minEventLevel: FCLogLevel,
    val minBreadcrumbLevel: FCLogLevel,
    val enableTimberIntegration: Boolean
) : FCLoggerOptions(minEventLevel)
