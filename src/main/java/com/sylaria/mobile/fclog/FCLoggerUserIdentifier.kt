/*
 * Subclasses supply the user; identify() pushes it into the given logger.
 */
package com.sylaria.mobile.fclog

abstract class FCLoggerUserIdentifier (private val logger: FCLogger) {
    abstract fun getUser(): FCLoggerUser
    fun identify() {
        logger.setUser(getUser())
    }
}
