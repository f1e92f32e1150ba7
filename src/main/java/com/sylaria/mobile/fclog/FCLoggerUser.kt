/*
 * User identity fields, each nullable, passed to a logger's setUser.
 */
package com.sylaria.mobile.fclog

data class FCLoggerUser (
    val id: String?,
    val userName: String?,
    val email: String?
)
