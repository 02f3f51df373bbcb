/*
 * A LiveData that reports connectivity: on its first active observer it publishes the current
 * state at once and starts following default-network changes, and it stops following them when no
 * observer is active.
 */
package com.apps.sensibilidade20.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/** Whether the device is online, observed while the LiveData has active observers. */
class NetworkConnection(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue, because ConnectivityManager runs these callbacks off the main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        @Suppress("DEPRECATION")
        value = connectivityManager.activeNetworkInfo?.isConnected == true
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
