/*
 * Supplies the signed-in user's token and secret pair, or null when there is none.
 */
package com.sylaria.mobile.fcshare.twitter.api

import kotlin.Pair

interface AccessProvider {
    fun provideAccess(): Pair<String, String>?
}
