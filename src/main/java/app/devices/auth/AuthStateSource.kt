package app.devices.auth

import app.event.LinkageEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * This is the reactive view of device authentication state that consumers use.
 */
interface AuthStateSource {
    fun getEvents(): Observable<LinkageEvent>

    fun resolveDeviceHash(force: Boolean): Single<String>

    /**
     * When no device hash is stored, the result arrives only after a 5 second delay.
     */
    fun awaitLoginHash(): Single<*>

    fun retryOnError(): Single<*>

    fun getMemberIdFlow(): Observable<String>

    fun resetSession(): Completable

    /** Registers the device's push token with the backend under the current member. */
    fun registerDeviceToken(token: String)
}
