/*
 * Reports whether the device lacks a usable network by asking the platform ConnectivityManager for
 * the active network, through the injected application context, with one shared instance for the
 * app.
 */
package com.valsavel.mobile.socialshare.newLook.networkHandler

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import androidx.core.content.ContextCompat

import com.valsavel.mobile.socialshare.App

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkHandler @Inject constructor(private val context: App){

    fun notConnected() = !isConnected()
    private fun isConnected(): Boolean {
        val networkInfo = getNetworkInfo(context)
        // A null result, meaning no active network or no ConnectivityManager, counts as offline,
        // while a network that is still connecting counts as connected.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    private fun getNetworkInfo(context: Context): NetworkInfo? {
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        return cm?.activeNetworkInfo
    }
}
