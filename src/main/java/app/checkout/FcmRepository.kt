package app.checkout

import app.catalogue.ViewStateSource
import reactive.Flowable
import reactive.completable.CompletableOperation
import reactive.completable.ResumingCompletable
import reactive.observable.MappedObservable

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
    fun registerDevice(token: String, holdError: Boolean): ResumingCompletable

    /**
     *  Unregister device and stop receiving push message
     */
    fun unregisterDevice(token: String, holdError: Boolean): ResumingCompletable

    /**
     * Registers the received message (its id and delivery id) for the device.
     */
    fun registerDeviceToken(messageId: String, deliveryId: String): MappedObservable

    fun loadMessage(page: String?): CompletableOperation
}
