/*
 * Loads CMS pages through CmsRepository and its api and converts them with the injected
 * Converters. Results are pushed into subjects that callers read through hidden views. A fetch
 * emits nothing itself; its data reaches observers only as a side effect on the matching subject.
 * saveGenders must run before fetchCategoryList or observeCategories, because both build one
 * request per stored gender. The ticker text and the tutorial flag are also kept in
 * SharedPreferences, so their starting values survive restarts.
 */
package app.action2

import android.content.SharedPreferences
import app.response.Converter
import app.response.MemoryCache
import app.response.handleResponseErrors
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import com.quamenix.data.cms.entity.CmsInfoChildren
import com.quamenix.data.cms.entity.CmsInfoResultSpa
import com.quamenix.data.cms.entity.CmsInfoResultSpaList
import com.quamenix.data.cms.entity.CmsMembershipBanner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.FileWriter
import java.io.IOException
import java.util.Locale

class HomeRepositoryImpl<LIST_BUSINESS_MODEL : Any, TICKER_BUSINESS_MODEL : Any, CATEGORY_BUSINESS_MODEL,BANNER_BUSINESS_MODEL : Any>(
    private val fileStore: CmsFileStore,
    private val context: CmsRepository,
    private val listMapper: Converter<LIST_BUSINESS_MODEL, CmsInfoResultSpaList>,
    private val categoryMapper: Converter<CATEGORY_BUSINESS_MODEL, LIST_BUSINESS_MODEL>,
    private val childrenMapper: Converter<TICKER_BUSINESS_MODEL, CmsInfoChildren>,
    private val bannerMapper: Converter<BANNER_BUSINESS_MODEL, CmsMembershipBanner>,
    @JvmField val prefs: SharedPreferences,
    private val canary: Boolean,
) : HomeRepository<LIST_BUSINESS_MODEL, TICKER_BUSINESS_MODEL, CATEGORY_BUSINESS_MODEL,BANNER_BUSINESS_MODEL> {
    /**
     * Ordered gender segments that decide which pages are requested; read at call or emission
     * time, never copied into subscriptions.
     */
    private var genders: List<String> = emptyList()
    /**
     * Replays the latest genders-and-list pair to each new subscriber, which lets
     * observeCategories react to a finished fetchCategoryList.
     */
    private val categoryListResult = BehaviorSubject.create<Pair<List<String>, LIST_BUSINESS_MODEL>>()
    /**
     * Keyed by the path given to fetchCategoryMenu, in its original casing.
     */
    private val categoryCache = MemoryCache<CATEGORY_BUSINESS_MODEL>()
    private val listResult = BehaviorSubject.create<LIST_BUSINESS_MODEL>()
    /**
     * Does not replay, so observeTutorialFlag prepends the stored flag itself.
     */
    private val tutorialSubject = PublishSubject.create<Pair<List<String>, Boolean>>()
    private val gendersSubject = BehaviorSubject.create<List<String>>()
    private val tickerValue = BehaviorSubject.create<String>()
    private val tickerResult = BehaviorSubject.create<TICKER_BUSINESS_MODEL>()
    private val bannerResult = BehaviorSubject.create<BANNER_BUSINESS_MODEL>()

    override fun observeGenders() = gendersSubject.hide()

    override fun observeBanner() = bannerResult.hide()
    /**
     * The stored text is read when this is called; a missing key yields an empty string, and a
     * later saveTicker does not reach an existing subscription.
     */
    override fun observeTickerText(): Observable<String> =
        tickerValue.hide()
            .startWithItem(prefs.getString(KEY_TICKER, "").orEmpty())

    override fun observeTicker(): Observable<TICKER_BUSINESS_MODEL> = tickerResult.hide()

    /**
     * Nothing is written until the Completable is subscribed; after that the flag reads false, so
     * observeTutorialFlag and fetchCategoryList report the tutorial as dismissed.
     */
    override fun observeTutorialDismiss(): Completable = Completable.fromAction {
        prefs.edit().putBoolean(KEY_SHOW_HOME_TUTORIAL, false).apply()
    }

    override fun observeLists(): Observable<LIST_BUSINESS_MODEL> = listResult.hide()
    /**
     * The first item uses the genders and flag at call time, defaulting to true; later items come
     * from fetchCategoryList.
     */
    override fun observeTutorialFlag(): Observable<Pair<List<String>, Boolean>> =
        tutorialSubject.hide()
            .startWithItem(genders to prefs.getBoolean(KEY_SHOW_HOME_TUTORIAL, true))

    /**
     * The single notification page is wrapped as a one-element list flagged true and published to
     * listResult; a missing result becomes an empty page.
     */
    override fun fetchNotifications(): Completable {
        val config = context.config
        return RxJavaBridge.toV3Completable(context.api.getCmsInfo(config.region, config.locale, "/notification/message", config.device())
            .handleResponseErrors(context.transformer)
            .map(NotificationInfoMapper)
            .doOnSuccess {
                listResult.onNext(
                    listMapper.convert(
                        CmsInfoResultSpaList(
                            listOf(it),
                            true
                        )
                    )
                )
            }
            .ignoreElement())
    }

    override fun saveTicker(ticker: String) {
        prefs.edit().putString(KEY_TICKER, ticker).apply()
    }

    /**
     * Tags each cached menu with its path so a subscriber watching several paths can tell them
     * apart.
     */
    override fun observeCategoryFor(path: String): Observable<Pair<String, CATEGORY_BUSINESS_MODEL>> =
        RxJavaBridge.toV3Observable(categoryCache.get(path))
            .map(path::to)

    /**
     * One request per gender is zipped, so the zipper runs only after every page arrives, in
     * gender order; any failed request fails the whole Completable.
     */
    override fun fetchCategoryList(): Completable =
        Single.zip(genders.map {
            // Example: "top" maps to "/", "kids・baby" to "/kids" and "men" to "/men".
            var discover = when (it) {
                "top" -> "/"
                "kids・baby" -> "/kids"
                else -> "/$it"
            }
            // In canary mode the segment is used raw, so "top" becomes "/topcanarytest", not a
            // variant of "/".
            if (canary) {
                discover = "/${it}canarytest"
            }
            context.loadCmsInfo(discover).map(ListInfoMapper)
        }) { args ->
            val list = args?.filterIsInstance<CmsInfoResultSpa>()
            val spaList = CmsInfoResultSpaList(list)
            // Overwrites the file with the full list each time.
            try {
                FileWriter(fileStore.file, false).use { writer ->
                    fileStore.gson.toJson(spaList, writer)
                }
            } catch (e: IOException) {
                // The local copy is best effort; a failed write is ignored.
            }
            // The tutorial flag is emitted before the list, and both use the genders current when
            // the zip completes.
            tutorialSubject.onNext(
                genders to prefs.getBoolean(KEY_SHOW_HOME_TUTORIAL, true)
            )
            val mapData = listMapper.convert(spaList)
            categoryListResult.onNext(genders to mapData)
        }.ignoreElement()

    override fun saveGenders(genders: List<String>) {
        this.genders = genders
        gendersSubject.onNext(genders)
    }

    /**
     * The first child of the first body item becomes the ticker; if either list is empty, first()
     * throws and the Completable errors without emitting.
     */
    override fun fetchMembershipInfo(): Completable {
        val config = context.config
        return RxJavaBridge.toV3Completable(context.api.getCmsInfo(config.region, config.locale, "/app/membership/information", config.device())
            .handleResponseErrors(context.transformer)
            .map(MembershipInfoMapper)
            .doOnSuccess { tickerResult.onNext(childrenMapper.convert(it.body.first().children.first())) }
            .ignoreElement())
    }

    /**
     * The emitted pair only acts as a trigger: every page is fetched again and the list is rebuilt
     * from the current genders.
     */
    override fun observeCategories(): Observable<Pair<List<String>, LIST_BUSINESS_MODEL>> =
        categoryListResult.hide()
            .observeOn(Schedulers.computation())
            .map {
                // Every emission reloads all gender pages synchronously on the computation scheduler.
                val catSpaList = ArrayList<CmsInfoResultSpa>()
                // Each request blocks until done, so pages are added in gender order; a request
                // that fails adds no page.
                genders.map { seg ->
                    var discover = when (seg) {
                        "top" -> "/"
                        "kids・baby" -> "/kids"
                        else -> "/$seg"
                    }
                    if (canary) {
                        discover = "/${seg}canarytest"
                    }
                    // The segment-to-path rules match fetchCategoryList, including the canary
                    // override.
                    context.loadCmsInfo(discover).map(CategoryInfoMapper).blockingSubscribe {
                        catSpaList.add(it)
                    }
                }
                genders to listMapper.convert(CmsInfoResultSpaList(catSpaList.toList()))
            }

    override fun fetchCategoryMenu(path: String): Completable {
        // Example: "Men" gives "/app/men-categorymenu"; Locale.ROOT keeps lowercasing independent
        // of device language.
        val children = "/app/${path.lowercase(Locale.ROOT)}-categorymenu"
        return context.loadCmsInfo(children)
            .doOnSuccess {
                // A missing result becomes an empty page, which is converted to a list model and
                // then to a category model before caching.
                categoryCache.put(
                    categoryMapper.convert(
                        listMapper.convert(
                            CmsInfoResultSpaList(
                                listOf(it.result ?: CmsInfoResultSpa())
                            )
                        )
                    ),
                    path
                )
            }
            .ignoreElement()
    }

    override fun fetchBanner(path: String): Completable {
        val config = context.config
        // The banner path is passed through unchanged, unlike fetchCategoryMenu.
        return RxJavaBridge.toV3Completable(context.api.getMembershipBanners(config.region, config.locale, path)
            .handleResponseErrors(context.transformer)
            .doOnSuccess {
                // A null result completes without emitting, so observers keep the previous banner.
                it.result?.let { data ->
                    bannerResult.onNext(bannerMapper.convert(data))
                }
            }.ignoreElement())
    }

    companion object {
        private const val KEY_TICKER = "key_ticker"
        private const val KEY_SHOW_HOME_TUTORIAL = "key_show_home_tutorial"
    }
}
