/*
 * Supplies the consumer key and secret as a pair that is never null.
 */
package com.sylaria.mobile.fcshare.twitter.api

import kotlin.Pair

interface ConsumerProvider {
    fun provideConsumer(): Pair<String, String>
}
