/*
 * Filters each log call by level, then hands surviving calls to the subclass's doLogging;
 * subclasses supply options and user handling.
 */
package com.sylaria.mobile.fclog

import android.content.Context

abstract class FCLogger(var _context: Context) {

    abstract val _options: FCLoggerOptions

    internal abstract fun setUser(user: FCLoggerUser)

    fun log(level: FCLogLevel, tag: String? = null, message: String, th: Throwable? = null, vararg args: Any)
    {
        var doReport = true
        // A non-empty allowed list replaces minLogLevel entirely; e.g. allowed [Error] drops
        // Assert even though Assert ranks higher.
        if (_options.allowedLogLevels.any()) {
            doReport = _options.allowedLogLevels.contains(level)
        }
        else {
            doReport = _options.minLogLevel.ordinal <= level.ordinal
        }

        if (doReport)
            doLogging(level, tag, message, th, *args)
    }

    protected abstract fun doLogging(level: FCLogLevel, tag: String?, message: String, th: Throwable?, vararg args: Any)
}
