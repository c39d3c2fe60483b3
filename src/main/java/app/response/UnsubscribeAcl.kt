/*
 * Bridges the auth source's retryOnError stream into a Single that succeeds with its value or
 * fails with its error. A Completable form keeps only completion or failure.
 */
package app.response

import app.devices.auth.AuthStateSource
import io.reactivex.Completable
import io.reactivex.Single

/**
 * After a 401 has refreshed the device's access, runs the device-auth source's retry, whose
 * outcome (the refreshed state, or its error) ends the call.
 */
fun handleUnsubscribeACL(devicesDataManager: AuthStateSource): Completable =
    handleUnsubscribeACLSingle(devicesDataManager).ignoreElement()

/** The Single form of handleUnsubscribeACL: the retry's value is the call's value. */
fun handleUnsubscribeACLSingle(devicesDataManager: AuthStateSource): Single<Any> =
    Single.create { emitter ->
        val retry = devicesDataManager.retryOnError().subscribe({ emitter.onSuccess(it as Any) }, { emitter.onError(it) })
        // Disposing the Single disposes the retry subscription, so a call that is dropped stops
        // waiting on it.
        emitter.setCancellable { retry.dispose() }
    }
