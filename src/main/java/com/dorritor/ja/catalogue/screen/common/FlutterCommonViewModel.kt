/*
 * Passes calls from a Flutter engine to the app's use cases and answers each one through the given
 * flutterResult, either with success (a value or null) or with error (the exception's simple class
 * name and message). Values meant for the native side go into PublishSubjects such as
 * membershipState, cartBadgeCount and signalEvent, which reach only observers already subscribed.
 * Most subscriptions go into the shared disposables of BaseViewModel. getValues, post and
 * updateList each own a CompositeDisposable and clear it on every call, so a newer call of the
 * same kind disposes the older one. As a lifecycle observer, it may refresh the remote config on
 * start, and onCleared empties the invoker's pending calls and the three own composites before the
 * base cleanup runs.
 */
package com.dorritor.ja.catalogue.screen.common

import base.BaseViewModel
import cart.CartBadgeUseCase
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import app.calratro.EngineBindings
import engine.MethodInvoker
import app.events.Signal
import flutter.FlutterCommonUseCase
import member.MemberStatus
import membership.MembershipUseCase
import jsbridge.ChannelMethod as FlutterMethod
import oq.i_2
import pdp.PdpUseCase
import storeselection.StoreSelection as SelectedStore
import storeselection.StoreSelectionType as StoreType
import app.storeselection.StoreSelectionView as StoreSelectionUseCase
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Date

class FlutterCommonViewModel(
    val useCase: FlutterCommonUseCase,
    val membershipUseCase: MembershipUseCase,
    val cartBadgeUseCase: CartBadgeUseCase,
    val storeSelectionUseCase: StoreSelectionUseCase,
    val pdpUseCase: PdpUseCase,
    val observeOnScheduler: io.reactivex.rxjava3.core.Scheduler,
    val subscribeOnScheduler: io.reactivex.rxjava3.core.Scheduler
) : BaseViewModel(useCase), androidx.lifecycle.DefaultLifecycleObserver {

    /**
     * Its pendingCalls collection is emptied in onCleared before super.onCleared runs.
     */
    val methodInvoker = MethodInvoker()
    val membershipState = PublishSubject.create<Boolean>()
    val cartBadgeCount = PublishSubject.create<Int>()
    /**
     * Read synchronously at construction; onStart may replace it with a freshly fetched config.
     */
    var flutterRemoteConfig: FlutterRemoteConfigBusinessModel = useCase.getFlutterRemoteConfig()
    val signalEvent = PublishSubject.create<Signal>()
    /**
     * There is one composite per request kind, so clearing it in getValues, post or updateList
     * disposes only an earlier call of that same kind.
     */
    val getValuesDisposables = CompositeDisposable()
    val postDisposables = CompositeDisposable()
    val listDisposables = CompositeDisposable()
    val booleanEvent = PublishSubject.create<Boolean>()
    val flagEvent = PublishSubject.create<Boolean>()
    /** Set while a member request runs; a form counts as valid only when this is false. */
    val isLoading = androidx.databinding.ObservableBoolean(false)

    fun getValues(list: List<String>?, flutterResult: i_2.d_2) {
        val composite = getValuesDisposables
        // Disposes any earlier getValues subscription, so only the latest call can still answer
        // its flutterResult.
        composite.clear()
        val single = useCase.getValues(list)
        // A failure answers flutterResult with an error, as checkStatus does.
        single.toObservable().subscribeBy(onError = { flutterResult.error(it.javaClass.simpleName, it.message, null) }, onNext = { map: Map<*, *> -> flutterResult.success(map) }).addTo(composite)
    }

    /**
     * Its subscription goes into the shared disposables and is never cleared here, so repeated
     * checks run side by side and each answers its own flutterResult.
     */
    fun checkStatus(flutterResult: i_2.d_2) {
        useCase.checkStatus()
            .doOnError { flutterResult.error(it.javaClass.simpleName, it.message, null) }
            .subscribeBy(onSuccess = { enabled: Boolean -> flutterResult.success(enabled) })
            .addTo(disposables)
    }

    fun getSelectedStore(): Map<String, Any> {
        val store = storeSelectionUseCase.getSelectedStore()
        // A null display name becomes an empty string, and a null selection type yields the text
        // "null" because toString is called on the nullable rawValue.
        return mapOf(
            "g1ImsStoreId6" to store.g1ImsStoreId6,
            "storeName" to (store.storeDisplayName ?: ""),
            "type" to store.storeSelectionType?.rawValue.toString(),
            "updateTime" to store.lastUpdatedTime.toString()
        )
    }

    fun invokeMethod(engineBindings: EngineBindings, method: FlutterMethod, args: Any?) {
        methodInvoker.invoke(engineBindings, method, args)
    }

    fun observeCartBadge(flag: Boolean) {
        val cartBadgeUseCase = this.cartBadgeUseCase
        val observable = RxJavaBridge.toV3Observable(cartBadgeUseCase.observeCartBadgeCount()).observeOn(observeOnScheduler).subscribeOn(subscribeOnScheduler)
        observable.subscribe { count: Int -> cartBadgeCount.onNext(count) }.addTo(disposables)
        // The refresh runs after the subscription exists, so a count it pushes through the
        // observed stream reaches cartBadgeCount; each call adds one more subscription to
        // disposables.
        cartBadgeUseCase.refreshCartBadge(flag)
    }

    fun observeMembership() {
        val observable = membershipUseCase.observeMembership().observeOn(observeOnScheduler).subscribeOn(subscribeOnScheduler)
        // Failures of the membership stream are reported as a non-member state.
        val handled: io.reactivex.rxjava3.core.Observable<MemberStatus> = observable.doOnError { membershipState.onNext(false) }
        // Only the isMember flag of each status is forwarded.
        handled.subscribe { status: MemberStatus -> membershipState.onNext(status.isMember) }
            .addTo(disposables)
    }

    fun emitFlag(flag: Boolean) {
        flagEvent.onNext(flag)
    }

    fun performUpdate(flutterResult: i_2.d_2) {
        // The Signal value is discarded, and Flutter gets success(null) once the update succeeds.
        useCase.performUpdate()
            .doOnError { flutterResult.error(it.javaClass.simpleName, it.message, null) }
            .subscribeBy(onSuccess = { _: Signal -> flutterResult.success(null) })
            .addTo(disposables)
    }

    fun submit(first: String?, second: String?, flutterResult: i_2.d_2) {
        // The work is subscribed on subscribeOnScheduler and reported on observeOnScheduler;
        // completion answers success(null).
        val completable = useCase.submit(first, second).observeOn(observeOnScheduler).subscribeOn(subscribeOnScheduler)
        val handled: io.reactivex.rxjava3.core.Completable = completable.doOnError { flutterResult.error(it.javaClass.simpleName, it.message, null) }
        val observer = handled.subscribe { flutterResult.success(null) }
        observer.addTo(disposables)
    }

    fun selectStore(storeId: String?, storeName: String?, type: StoreType?) {
        // Example: selectStore(null, "A", null) stores id "", name "A", type APP_RECOMMENDED, a
        // null fourth field and the current time in epoch milliseconds.
        val store = SelectedStore(storeId.orEmpty(), storeName, type ?: StoreType.APP_RECOMMENDED, null, Date().time)
        storeSelectionUseCase.setSelectedStore(store)
    }

    /**
     * Unlike submit, no subscribeOn is set, so the request is subscribed on the calling thread and
     * only the signal is delivered on observeOnScheduler.
     */
    fun setUrlValue(url: String, value: String) {
        // Errors are ignored here, so signalEvent fires only on completion.
        useCase.setUrlValue(url, value).observeOn(observeOnScheduler)
            .subscribeBy(onError = { }, onComplete = { signalEvent.onNext(Signal) })
            .addTo(disposables)
    }

    // Refreshes the Flutter remote config when the use case asks for it.
    override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
        val useCase = this.useCase
        if (useCase.isRemoteConfigRefreshNeeded()) {
            // A failed fetch is swallowed by the empty onError, which keeps the config read at
            // construction or by an earlier refresh.
            val single = useCase.fetchFlutterRemoteConfig()
            single.doOnSuccess { config: FlutterRemoteConfigBusinessModel -> flutterRemoteConfig = config }
                .subscribeBy(onError = { })
                .addTo(disposables)
        }
    }

    override fun onCleared() {
        // Only this view model's own containers are emptied here; super.onCleared runs last.
        methodInvoker.pendingCalls.clear()
        getValuesDisposables.clear()
        postDisposables.clear()
        listDisposables.clear()
        super.onCleared()
    }

    fun post(first: String?, flag: Boolean, second: String?, third: String?, flutterResult: i_2.d_2) {
        val composite = postDisposables
        // Clearing drops an unfinished earlier post, so only the newest post can reply to Flutter.
        composite.clear()
        // A failure (a guest's favourite, refused) answers Flutter with an error, as checkStatus does.
        useCase.post(first, second, third, flag).subscribeBy(onError = { flutterResult.error(it.javaClass.simpleName, it.message, null) }, onComplete = { flutterResult.success(null) }).addTo(composite)
    }

    fun updateList(list: List<String>?, flutterResult: i_2.d_2) {
        val composite = listDisposables
        composite.clear()
        // Works like post: an earlier unfinished updateList is disposed before the new request
        // starts, and completion answers success(null).
        useCase.updateList(list).subscribeBy(onError = { flutterResult.error(it.javaClass.simpleName, it.message, null) }, onComplete = { flutterResult.success(null) }).addTo(composite)
    }

    fun getText(flutterResult: i_2.d_2) {
        // The fetched text is passed back unchanged through success.
        useCase.getText()
            .doOnError { flutterResult.error(it.javaClass.simpleName, it.message, null) }
            .subscribeBy(onSuccess = { text: String -> flutterResult.success(text) })
            .addTo(disposables)
    }
}
