/*
 * Publishes whether the device has a network as a Boolean stream tied to a lifecycle. The stream
 * starts with the state read at construction. Between onStart and onStop, it receives a fresh
 * reading each time a Wi-Fi or cellular network becomes available or is lost. Being a
 * BehaviorSubject, it replays the latest value to each new subscriber.
 */
package com.quamenix.uqpay.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import extensions.initialNetworkState
import extensions.networkState
import logging.Logger
import io.reactivex.subjects.Subject
import io.reactivex.subjects.BehaviorSubject

class NetworkObserver(applicationContext: Context) : DefaultLifecycleObserver {
    lateinit var networkStream: Subject<Boolean>
    val connectivityManager: ConnectivityManager =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCallback : ConnectivityManager.NetworkCallback

    init {
        // The callback is built before networkStream is assigned, but it fires only after onStart
        // registers it, and by then the stream exists.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Logger.logI("NetworkCallback network called from onAvailable ")
                // Both callbacks read state again from the manager instead of using the network
                // argument.
                networkStream.onNext(networkState(connectivityManager))
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Logger.logI("NetworkCallback called from onLost")
                networkStream.onNext(networkState(connectivityManager))
            }
        }
        networkStream = BehaviorSubject.createDefault(initialNetworkState(connectivityManager))
    }

    override fun onStart(owner: LifecycleOwner) {
        // The callback is registered in onStart and removed in onStop, so it fires only while the
        // owner is started. Each onStart needs a matching onStop, because registering the same
        // callback twice throws.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build(),
            networkCallback
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
