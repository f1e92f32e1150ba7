/*
 * Keeps consumer and user credentials in memory and hands them out through both provider
 * interfaces. setUser and clearUser change what every later request is signed with.
 */
package com.sylaria.mobile.fcshare.twitter.api

import kotlin.Pair

class TwitterAccessProvider : ConsumerProvider, AccessProvider {
    private var consumer: Pair<String, String>? = null
    private var access: Pair<String, String>? = null

    fun setConsumer(consumerKey: String, consumerSecret: String) {
        consumer = consumerKey to consumerSecret
    }

    fun setUser(accessToken: String, accessSecret: String) {
        access = accessToken to accessSecret
    }

    fun clearUser() {
        access = null
    }

    override fun provideConsumer(): Pair<String, String> {
        // Throws NullPointerException if setConsumer has not been called first.
        return consumer!!
    }

    override fun provideAccess(): Pair<String, String>? {
        return access
    }
}
