/*
 * Severity levels, lowest first; filtering compares them by declaration order.
 */
package com.sylaria.mobile.fclog

enum class FCLogLevel {
    Verbose,
    Debug,
    Info,
    Warning,
    Error,
    Assert
}
