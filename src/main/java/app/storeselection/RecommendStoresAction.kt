/*
 * Reacts to a recommended-store result by asking the presenter's searchDataManager for stock of
 * those stores and running that call through executeWithDefaults on the presenter's
 * subscribeScheduler. The keyword and regionCode are fixed when the object is built.
 */
package app.storeselection

import app.oblanex.StringUtils
import kotlin.jvm.internal.Lambda
import store.search.model.SearchRecommendedStoresBusinessModel
import timber.log.Timber

class RecommendStoresAction(
    private val keyword: String?,
    private val presenter: StoreSelectionPresenter,
    private val regionCode: String?
) : Lambda<Unit>(1), (SearchRecommendedStoresBusinessModel) -> Unit {
    public override fun invoke(it: SearchRecommendedStoresBusinessModel) {
        val recommendedStores = it.storeList
        // Nothing is fetched when the list is empty or the keyword has no text.
        if (!recommendedStores.isEmpty() && StringUtils.hasText(keyword)) {
            // Each store becomes a code through StoreNameMapper, and the codes are joined with
            // commas.
            val storeCodes = recommendedStores.joinToString(",", transform = StoreNameMapper)
            Timber.d("recommended 1 : " + recommendedStores)
            presenter.executeWithDefaults(
                presenter.searchDataManager.fetchStoreStock(keyword ?: "", storeCodes, regionCode)
                    .subscribeOn(presenter.subscribeScheduler)
            )
        }
    }
}
