/*
 * Implements the home use case on NetworkBoundPresenter's schedulers, disposables, loading hooks
 * and executeRequest. loadMessages and loadNews push lists from the message source into two
 * BehaviorSubjects. The observe methods pair the latest list with a store and pass each pair
 * through a read-status mapper. Paging and mark-as-read calls go through executeRequest with a
 * retry action, and CMS streams are bridged from RxJava 3 to RxJava 2.
 */
package app.home

import app.action.ObservableUserSettings
import app.action2.HomeRepository
import app.catalogue.ErrorInfo as ErrorHandler
import app.catalogue.NetworkBoundPresenter
import app.cms.model.CmsBusinessModelMap
import app.menu.NewCategoryBusinessModel
import app.message.MessageBusinessModel
import app.message.local.MessageSyncSource
import app.settings.NetworkMonitor
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class HomeUseCaseImpl(
        subscribeOnScheduler: io.reactivex.Scheduler,
        observeOnScheduler: io.reactivex.Scheduler,
        networkStateObserver: NetworkMonitor,
        commonPreferencesDataManager:ObservableUserSettings,
        cmsDataManager:HomeRepository<CmsBusinessModelMap, *, NewCategoryBusinessModel, *>,
        messageDataManager: MessageSyncSource<MessageBusinessModel>):NetworkBoundPresenter(subscribeOnScheduler,observeOnScheduler,networkStateObserver),HomeUseCase {

    override val preferencesDataManager: ObservableUserSettings = commonPreferencesDataManager
    private val cmsDataManager:HomeRepository<CmsBusinessModelMap, *, NewCategoryBusinessModel, *> =cmsDataManager
    private val messageDataManager= messageDataManager

    /**
     * A BehaviorSubject keeps the latest list, so a chain built after loadMessages still receives
     * it; before any list arrives, combineLatest emits nothing.
     */
    val messagesState = BehaviorSubject.create<List<String>>()
    override fun loadMessages() {
        messageDataManager.messageObservable.subscribeBy(onSuccess = { messageList: List<String> ->
            messagesState.onNext(messageList)
        }).addTo(disposables)
    }
    val newsState = BehaviorSubject.create<List<String>>()

    override fun subscribeReadStatus() {
        // onErrorComplete turns a failed fetch into completion. hideLoading therefore runs on
        // failure as well as success, balancing the showLoading call from doOnSubscribe.
        val readStatus = RxJavaBridge.toV2Completable(cmsDataManager.fetchNotifications())
            .observeOn(observeScheduler)
            .subscribeOn(subscribeScheduler)
            .doOnSubscribe({ _: io.reactivex.disposables.Disposable? -> showLoading() })
        val observer = io.reactivex.internal.observers.CallbackCompletableObserver { hideLoading() }
        readStatus.onErrorComplete().subscribe(observer)
        // The observer is itself the Disposable, so clearing disposables cancels the fetch.
        observer.addTo(disposables)
    }

    override fun loadMessagesPage(callback: (() -> Unit)?, firstLoad: String?, lastLoadCount: Int?) {
        // Passes a page size of 100 and loadOnlyFromServer=true; loadNewsPage uses the same
        // values.
        val pageSize = 100
        val loadOnlyFromServer=true
        executeRequest(
            messageDataManager.fetchMessagesPageSince(firstLoad,lastLoadCount, pageSize, loadOnlyFromServer), ErrorHandler.Action.RETRY){
            callback?.invoke()
        }
    }

    /**
     * Each call builds a new chain and a new mapper. The mapper flags an item as a new arrival
     * when its id is missing from the latest list and its deliveryDatetime, in seconds, is at most
     * 259200000 ms old. An unread item delivered 50 hours ago gives true; one delivered 80 hours
     * ago gives false.
     */
    override fun observeNewsState(): io.reactivex.internal.operators.observable.ObservableMap<*, *> {
        return NewsReadStatusMapper(this).let{ readStatusMapper->
            io.reactivex.Observable.combineLatest(newsState, messageDataManager.cacheStore.observeOn(observeScheduler)) { t1: List<String>, t2: MessageBusinessModel -> t1 to t2 }
                .let{ io.reactivex.internal.operators.observable.ObservableMap(it, readStatusMapper) }
        }
    }

    override fun loadNews() {
        messageDataManager.unreadObservable.subscribeBy(onSuccess = { newsList: List<String> ->
            newsState.onNext(newsList)
        }).addTo(disposables)
    }

    /**
     * Calls fetchMessagesPage, where loadMessagesPage calls fetchMessagesPageSince.
     */
    override fun loadNewsPage(callback: (() -> Unit)?, firstLoad: String?, lastLoadCount: Int?) {
        val pageSize = 100
        val loadOnlyFromServer=true
        executeRequest(
            messageDataManager.fetchMessagesPage(firstLoad,lastLoadCount, pageSize, loadOnlyFromServer), ErrorHandler.Action.RETRY){
            callback?.invoke()
        }
    }

    /**
     * The lambda handed over with RETRY calls this method again with the same id, so each retry
     * issues a fresh loadMessage request.
     */
    override fun markNewsAsRead(newsId: String) {
        executeRequest(
            messageDataManager.loadMessage(newsId), ErrorHandler.Action.RETRY){
            markNewsAsRead(newsId)
        }

    }

    override fun observeBanners(): io.reactivex.Observable<CmsBusinessModelMap> {
        return RxJavaBridge.toV2Observable(cmsDataManager.observeLists())
    }

    /**
     * Messages are paired with localStore, whereas news uses cacheStore.
     */
    override fun observeMessagesState(): io.reactivex.internal.operators.observable.ObservableMap<*, *> {
        return MessageReadStatusMapper(this).let { readStatusMapper ->
            io.reactivex.Observable.combineLatest(messagesState, messageDataManager.localStore.observeOn(observeScheduler)) { t1: List<String>, t2: MessageBusinessModel -> t1 to t2 }
                .let { io.reactivex.internal.operators.observable.ObservableMap(it, readStatusMapper) }
        }
    }

    override fun markMessageAsRead(messageId: String) {
        executeRequest(
            messageDataManager.loadMessageById(messageId), ErrorHandler.Action.RETRY){
            markMessageAsRead(messageId)
        }
    }
}
