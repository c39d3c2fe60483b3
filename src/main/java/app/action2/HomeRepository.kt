/*
 * Pairs fetch calls, which return Completables that load data, with observe calls, whose streams
 * carry the results. The save calls store genders and ticker text for later reads. Four type
 * parameters let the implementation choose the models for lists, tickers, category menus and
 * banners. A caller subscribes to an observe stream and then runs the matching fetch for data to
 * arrive.
 */
package app.action2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface HomeRepository<LIST_BUSINESS_MODEL : Any, TICKER_BUSINESS_MODEL : Any, CATEGORY_BUSINESS_MODEL,BANNER_BUSINESS_MODEL : Any> {
    fun fetchCategoryList(): Completable
    fun observeCategories(): Observable<Pair<List<String>, LIST_BUSINESS_MODEL>>

    fun fetchNotifications(): Completable
    fun observeLists(): Observable<LIST_BUSINESS_MODEL>

    fun fetchMembershipInfo(): Completable
    fun observeTickerText(): Observable<String>
    fun observeTicker(): Observable<TICKER_BUSINESS_MODEL>

    fun saveGenders(genders: List<String>)
    /**
     * Each emission pairs the current genders with whether the tutorial should still be shown.
     */
    fun observeTutorialFlag(): Observable<Pair<List<String>, Boolean>>
    fun observeTutorialDismiss(): Completable

    fun saveTicker(ticker: String)
    fun fetchCategoryMenu(path:String):Completable
    fun observeCategoryFor(path:String):Observable<Pair<String,CATEGORY_BUSINESS_MODEL>>

    fun observeGenders(): Observable<List<String>>
    fun fetchBanner(path: String):Completable
    fun observeBanner():Observable<BANNER_BUSINESS_MODEL>
}
