/*
 * Implements the repository by routing each page name to one of five BehaviorSubjects or, for
 * keyed fetches of pages l2 to l4, to one of three MemoryCache stores. A fetch calls the service,
 * and on success or error a per-page action object, given this repository, writes the converted
 * value or the error into the subject or store that getPageSubject or getPageSubjectForKey returns
 * for that page. Because these are BehaviorSubjects, a subscriber that arrives after a fetch still
 * receives the latest value; after onError a subject is terminated and ignores later values.
 */
package app.lanlerio

import com.quamenix.data.iq.entity.LanleRio
import com.quamenix.data.product.entity.local.PreferencesHolder
import app.response.Converter
import app.response.MemoryCache
import home.FunctionWrapper
import network.HashUtils
import io.reactivex.Completable
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.subjects.BehaviorSubject

class LanleRioRepositoryImpl<IQ_CONFIG_BUSINESS_MODEL>(val localStore: PreferencesHolder,
                                                       private val service: LanleRioService,
                                                       val converter: Converter<IQ_CONFIG_BUSINESS_MODEL, LanleRio>) : LanleRioRepository<IQ_CONFIG_BUSINESS_MODEL> {
    /**
     * One subject per page group, shared between the action classes, which push values and errors
     * into it, and getPageSubject, which exposes it.
     */
    val page2Trigger: BehaviorSubject<IQ_CONFIG_BUSINESS_MODEL> = BehaviorSubject.create()
    val page3Trigger: BehaviorSubject<IQ_CONFIG_BUSINESS_MODEL> = BehaviorSubject.create()
    val page4Trigger: BehaviorSubject<IQ_CONFIG_BUSINESS_MODEL> = BehaviorSubject.create()
    val loginTrigger: BehaviorSubject<IQ_CONFIG_BUSINESS_MODEL> = BehaviorSubject.create()
    val defaultTrigger: BehaviorSubject<IQ_CONFIG_BUSINESS_MODEL> = BehaviorSubject.create()

    /**
     * Keyed stores for pages l2 to l4, filled only by fetchConfigForKey through
     * PageKeyLoadSuccessAction and read by getPageSubjectForKey.
     */
    val page2Store = MemoryCache<IQ_CONFIG_BUSINESS_MODEL>(0)
    val page3Store = MemoryCache<IQ_CONFIG_BUSINESS_MODEL>(0)
    val page4Store = MemoryCache<IQ_CONFIG_BUSINESS_MODEL>(0)

    @Suppress("UNCHECKED_CAST")
    override fun fetchConfig(page: String,
                             appType: String,
                             category: String?,
                             randomPattern: Boolean?,
                             subCategory: String?,
                             productId: String?,
                             gender: String?): Completable {
        // The doOnSuccess and doOnError wrappers run the page actions as side effects, and
        // fromSingle drops the loaded value, so results reach callers only through the page
        // subjects; the cast to LanleRioRepositoryImpl<Any> lets the non-generic actions reach the
        // typed subjects and converter.
        return Completable.fromSingle(SingleDoOnError(SingleDoOnSuccess(service.requestLanleRio(page, appType, category, randomPattern, subCategory, productId, gender),
                FunctionWrapper(PageLoadSuccessAction(page, this as LanleRioRepositoryImpl<Any>), 14)),
                FunctionWrapper(PageLoadErrorAction(page, this as LanleRioRepositoryImpl<Any>), 15)))
    }

    @Suppress("UNCHECKED_CAST")
    override fun fetchConfigForKey(page: String,
                                   key: String,
                                   category: String?,
                                   subCategory: String?,
                                   productId: String?,
                                   gender: String?,
                                   randomPattern: Boolean?): Completable {
        // Always sends appType "app"; on error, PageErrorRouteAction distinguishes only login
        // pages from the rest, so for example a failed keyed fetch of "l2" goes to defaultTrigger,
        // not to page2Store or page2Trigger.
        return Completable.fromSingle(SingleDoOnError(SingleDoOnSuccess(service.requestLanleRio(page,
                appType = "app",
                category = category,
                randomPattern = randomPattern,
                subCategory = subCategory,
                productId = productId,
                gender = gender),
                FunctionWrapper(PageKeyLoadSuccessAction(page, this as LanleRioRepositoryImpl<Any>, key), 16)),
                FunctionWrapper(PageErrorRouteAction(page, this as LanleRioRepositoryImpl<Any>), 17)))
    }

    /**
     * fromCallable runs ReloadConfigTask again on each subscription rather than once at creation.
     */
    override fun reload(): io.reactivex.Single<*> = io.reactivex.Single.fromCallable(ReloadConfigTask(this, 0))

    /**
     * For l2 to l4 the key selects an entry in the matching store, wrapped in ObservableHide so
     * callers cannot cast back to the source; other pages ignore the key and return the same
     * subjects as getPageSubject.
     */
    override fun getPageSubjectForKey(page: String, key: String): ObservableHide<IQ_CONFIG_BUSINESS_MODEL> {
        when (page) {
            "l2" -> return ObservableHide(page2Store.get(key = key))
            "l3" -> return ObservableHide(page3Store.get(key = key))
            "l4" -> return ObservableHide(page4Store.get(key = key))
            "login",
            "orderhistory" -> return HashUtils.asObservable(loginTrigger, loginTrigger)
        }
        // Unknown page names fall back to defaultTrigger, the same target the action classes use
        // for them.
        return HashUtils.asObservable(defaultTrigger, defaultTrigger)
    }

    override fun saveCloseCounter(closeCounter: Int) {
        // Stored in the preferences held by localStore; each call overwrites the previous count.
        HashUtils.putInt(localStore.preferences, "type_iq_speech_bubble_close_counter", closeCounter)
    }

    /**
     * For example "orderhistory" returns the same loginTrigger stream as "login", so subscribers
     * of either page receive loads made for both.
     */
    override fun getPageSubject(page: String): ObservableHide<IQ_CONFIG_BUSINESS_MODEL> {
        when (page) {
            "l2" -> return HashUtils.asObservable(page2Trigger, page2Trigger)

            "l3" -> return HashUtils.asObservable(page3Trigger, page3Trigger)
            "l4" -> return HashUtils.asObservable(page4Trigger, page4Trigger)
            "login",
            "orderhistory" -> return HashUtils.asObservable(loginTrigger, loginTrigger)
        }
        return HashUtils.asObservable(defaultTrigger, defaultTrigger)
    }
}
