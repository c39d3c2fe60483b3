/*
 * Calls onConnected on the main thread each time the monitored connectivity state emits true, but
 * only between onStart and onStop. onStart subscribes and passes the subscription and disposables
 * to BooleanParser.addTo. onStop clears disposables, and onDestroy also unregisters the observer
 * from the owner's lifecycle.
 */
package com.dorritor.ja.catalogue.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.settings.NetworkMonitor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import util.BooleanParser

internal class LifecycleObserverWithNetworkState(private val networkState: NetworkMonitor, private val onConnected: () -> Unit) : DefaultLifecycleObserver {

    val disposables = CompositeDisposable()

    override fun onStop(owner: LifecycleOwner) {
        // clear disposes the held subscriptions but leaves the container usable, so the next
        // onStart can subscribe again.
        disposables.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        disposables.clear()
    }

    override fun onStart(owner: LifecycleOwner) {
        // False emissions are filtered out, so losing the connection never triggers the callback,
        // while every true emission does, including repeated ones.
        networkState
            .connectivityState
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread()).run { BooleanParser.addTo(subscribeBy(onNext = { onConnected() }), disposables) }
    }
}
