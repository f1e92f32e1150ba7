/*
 * Level filter: a minimum level, or an allowed list that overrides it.
 */
package com.sylaria.mobile.fclog

open class FCLoggerOptions (
    val minLogLevel: FCLogLevel = FCLogLevel.Info,
    val allowedLogLevels: List<FCLogLevel> = listOf()
)
