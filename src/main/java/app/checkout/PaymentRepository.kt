/*
 * Passes device-registration and messaging calls through to the data sources. registerDevice and
 * unregisterDevice fetch the device hash, bridged from RxJava 3 to RxJava 2, and flat-map it into
 * a post or update Completable, then recover from errors. loadMessage and registerDeviceToken run
 * preference streams on the inherited schedulers. In registerDevice and postToken, the inherited
 * showLoading and hideLoading run only after the request Completable has completed.
 */
package app.checkout

import app.action.ObservableUserSettings
import app.catalogue.NetworkBoundPresenter
import app.devices.auth.AuthStateSource
import logging.Logger2
import app.message.MessageBusinessModel
import app.message.local.MessageSyncSource
import app.settings.NetworkMonitor
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler arguments go to the base class, which supplies the subscribeScheduler and
 * observeScheduler used by the methods below.
 */
class PaymentRepository(
    subscribeOnScheduler: io.reactivex.Scheduler,
    observeOnScheduler: io.reactivex.Scheduler,
    networkStateObserver: NetworkMonitor,
    internal val messageDataManager: MessageSyncSource<MessageBusinessModel>,
    @JvmField internal val commonPreferencesDataManager: ObservableUserSettings,
    internal val devicesDataManager: AuthStateSource
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver), FcmRepository {

    /**
     * Returned as is, with neither scheduler applied, so it emits on whatever thread remoteStore
     * uses.
     */
    override fun observeToken(): io.reactivex.Observable<String> = messageDataManager.remoteStore

    override fun saveToken(token: String?) {
        Logger2.debug("notifyPayCompletion : $token")
        // A null token is passed on as an empty string.
        messageDataManager.deleteMessage(token ?: "")
    }

    override fun loadMessage(from: String?): io.reactivex.Completable {
        // Putting observeOn before subscribeOn still works: subscribeOn moves the saveCategory
        // subscription to subscribeScheduler wherever it sits in the chain, and completion is
        // delivered on observeScheduler.
        return commonPreferencesDataManager.saveCategory(from)
            .observeOn(observeScheduler)
            .subscribeOn(subscribeScheduler)
    }

    override fun registerDeviceToken(id: String, onError: String): io.reactivex.internal.operators.observable.ObservableMap<*, *> {
        val settings = commonPreferencesDataManager.observeSyncTime()
            .observeOn(observeScheduler)
            .subscribeOn(subscribeScheduler)
        // Each value emitted by observeSyncTime is mapped through CachedTokenResolver, which
        // receives this repository and both arguments.
        return io.reactivex.internal.operators.observable.ObservableMap(settings, CachedTokenResolver(id, this, onError))
    }

    override fun registerDevice(token: String, force: Boolean): io.reactivex.Completable {
        // trampoline keeps the flat map on the thread that delivers the hash instead of moving it
        // to another scheduler, while the lookup itself is subscribed on subscribeScheduler.
        val deviceHash = RxJavaBridge.toV2Single(devicesDataManager.resolveDeviceHash(false))
            .observeOn(Schedulers.trampoline())
            .subscribeOn(subscribeScheduler)
        val registration: io.reactivex.Completable = io.reactivex.internal.operators.single.SingleFlatMapCompletable(deviceHash) { hash ->
            PostTokenHandler(this, token)(hash)
        }
        // andThen runs these steps strictly in order, so none of the actions runs if posting
        // fails, and the error goes straight to onErrorResumeNext.
        val followUps = registration
            .andThen(io.reactivex.Completable.fromAction { showLoading() })
            .andThen(io.reactivex.Completable.fromAction { hideLoading() })
            .andThen(io.reactivex.Completable.fromAction { handleRequestExpired() })
        // A forced registration is retried once without force
        return followUps.onErrorResumeNext { error ->
            if (force) registerDevice(token, false) else throw error
        }
    }

    override fun unregisterDevice(oldDeviceHash: String, force: Boolean): io.reactivex.Completable {
        val deviceHash = RxJavaBridge.toV2Single(devicesDataManager.resolveDeviceHash(false))
            .observeOn(Schedulers.trampoline())
            .subscribeOn(subscribeScheduler)
        // Unlike registerDevice, no loading actions follow a successful update.
        val update = io.reactivex.internal.operators.single.SingleFlatMapCompletable(deviceHash) { hash ->
            DeviceHashUpdater(this, oldDeviceHash)(hash)
        }
        // A device hash the backend doesn't know (404) has its token posted again; another error of a forced update is
        // retried once without force
        return update.onErrorResumeNext { error -> ErrorRecoveryHandler(this, oldDeviceHash, force)(error) }
    }

    /** Run once the device is registered: no request is left waiting, so loading ends. */
    internal fun handleRequestExpired() = hideLoading()

    /**
     * Posts the token against the login hash, then hides loading.
     */
    internal fun postToken(token: String?): io.reactivex.Completable {
        val loginHash = RxJavaBridge.toV2Single(devicesDataManager.awaitLoginHash())
        // The login hash is turned into a string before posting, and a null token becomes an empty
        // string.
        val posting: io.reactivex.Completable = io.reactivex.internal.operators.single.SingleFlatMapCompletable(loginHash) { hash ->
            PostTokenHandler(this, token ?: "")(hash.toString())
        }
        // hideLoading is skipped when posting fails, because andThen runs only after a successful
        // completion.
        return posting.andThen(io.reactivex.Completable.fromAction { hideLoading() })
    }
}
