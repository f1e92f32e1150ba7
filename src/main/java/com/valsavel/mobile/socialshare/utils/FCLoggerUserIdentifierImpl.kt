/*
 * Gives the logger the current user's id and email, read from the key manager on each getUser
 * call, with the middle argument always null.
 */
package com.valsavel.mobile.socialshare.utils

import com.valsavel.mobile.socialshare.newLook.apiKeyManager.ApiKeyManager
import com.sylaria.mobile.fclog.FCLogger
import com.sylaria.mobile.fclog.FCLoggerUser
import com.sylaria.mobile.fclog.FCLoggerUserIdentifier

class FCLoggerUserIdentifierImpl(
    val apiKeyManager: ApiKeyManager,
    fcLogger: FCLogger
) : FCLoggerUserIdentifier(fcLogger){

    override fun getUser(): FCLoggerUser =
        FCLoggerUser(apiKeyManager.userId, null, apiKeyManager.userEmail)

}
