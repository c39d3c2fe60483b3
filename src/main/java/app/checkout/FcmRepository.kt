package app.checkout

import app.catalogue.ViewStateSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.internal.operators.observable.ObservableMap

/**
 * Fcm Repository
 */
interface FcmRepository : ViewStateSource {

    /**
     * Save the generated token
     */
    fun saveToken(token: String?)

    /**
     * Load the generated token
     */
    fun observeToken(): io.reactivex.Observable<String>

    /**
     *  Register device to get push message
     */
    fun registerDevice(token: String, holdError: Boolean): Completable

    /**
     *  Unregister device and stop receiving push message
     */
    fun unregisterDevice(token: String, holdError: Boolean): Completable

    /**
     * Registers the received message (its id and delivery id) for the device.
     */
    fun registerDeviceToken(messageId: String, deliveryId: String): ObservableMap<*,*>

    fun loadMessage(page: String?): Completable
}
