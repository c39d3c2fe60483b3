/*
 * Sends each typed keyword out as a suggestion request and republishes the answers on one stream,
 * each paired with the keyword it answers. The history calls go straight to the history store.
 * Every request goes through the inherited executeRequest. The suggestion, count and taxonomy
 * streams are what callers read back.
 */
package app.favorite.bridge

import app.action.AccountPrefs
import app.action.UserSettings
import app.catalogue.NetworkBoundPresenter
import app.cookie.WebCookieHandler
import app.product2.ProductDataSource
import app.search2.KeywordSuggestionModel
import app.search2.SearchHistory
import app.search2.SearchHistoryBusinessModel
import app.search2.TaxonomyBusinessModel
import app.settings.NetworkMonitor
import app.settings.UiState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import remoteconfig.RemoteConfigSource
import search.history.QueryHistoryDataManager

/**
 * The product search screen's use case: looks up the suggestions for each keyword typed and
 * stores the searches made in the search history.
 */
class ProductSearchViewModel(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkMonitor,
    private val productDataManager: ProductDataSource<*, *, *, *, *, *, *, *, *, *, *>,
    private val searchHistoryDataManager: QueryHistoryDataManager<*>,
    val uiState: UiState,
    val remoteConfig: RemoteConfigSource<*>,
    val accountPreferences: AccountPrefs,
    val cookieDataManager: WebCookieHandler,
    val commonPreferences: UserSettings
) : NetworkBoundPresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    ProductSearchActions {

    /**
     * A PublishSubject keeps no past values, so a subscriber sees only the suggestions that arrive
     * after it subscribes.
     */
    private val suggestionSubject = PublishSubject.create<Pair<String, KeywordSuggestionModel>>()

    override fun onKeywordChanged(keyword: String) {
        // The pair is pushed as a side effect and the result is then dropped by ignoreElement, so
        // executeRequest sees only completion or error. A retry asks again for the same keyword.
        productDataManager
            .fetchKeywordSuggestions(keyword, KEYWORDS_LIMIT, FEATURES_LIMIT, CATEGORIES_LIMIT)
            .doOnSuccess { suggestionSubject.onNext(keyword to it as KeywordSuggestionModel) }
            .ignoreElement()
            .executeRequest(retryCall = { onKeywordChanged(keyword) })
    }

    override fun insertHistory(history: SearchHistory) {
        // A missing taxonomy sends null for both its id and its name.
        searchHistoryDataManager.insert(
            history.type.value,
            history.keyword,
            history.url,
            history.classTaxonomy?.id,
            history.classTaxonomy?.name,
            history.categoryTaxonomy?.id,
            history.categoryTaxonomy?.name,
            history.genderTaxonomy?.id,
            history.genderTaxonomy?.name,
            history.depth,
            null,
            history.label
        ).executeRequest()
    }

    /**
     * hide() hands the subject out as a plain Observable, so callers can subscribe to it but
     * cannot push values.
     */
    override fun suggestions(): Observable<Pair<String, KeywordSuggestionModel>> = suggestionSubject.hide()

    override fun deleteHistory(id: Long) = searchHistoryDataManager.deleteById(id).executeRequest()

    /** The store's getAll empties the history. */
    override fun clearHistory() = searchHistoryDataManager.getAll().executeRequest()

    /**
     * Counts the entries of each history the store emits. An emission of any other type fails the
     * cast and ends the stream with a ClassCastException.
     */
    override fun historyCount(): Observable<Int> =
        searchHistoryDataManager.observe().map { (it as SearchHistoryBusinessModel).searchHistories.size }

    /**
     * andThen subscribes to fetchProducts only after the refresh completes, so a failing refresh
     * ends the stream without a fetch.
     */
    override fun observeTaxonomy(): Observable<TaxonomyBusinessModel> =
        productDataManager.refreshTaxonomies(false).andThen(productDataManager.fetchProducts())
            .map { it as TaxonomyBusinessModel }.toObservable()

    private companion object {
        // These caps go to fetchKeywordSuggestions in this order: keywords, features, categories.
        const val KEYWORDS_LIMIT = 10
        const val FEATURES_LIMIT = 5
        const val CATEGORIES_LIMIT = 5
    }
}
