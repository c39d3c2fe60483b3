package app.storeselection

import app.model.store.StoreListBusinessModel
import kotlin.jvm.internal.Lambda

class StoreListMergeRefresh(private val presenter: StoreSelectionPresenter) : Lambda<StoreListBusinessModel>(1), (StoreListBusinessModel) -> StoreListBusinessModel {
    public override fun invoke(it: StoreListBusinessModel): StoreListBusinessModel {
        // When offset is 0 the list restarts. Otherwise the stores already held come first,
        // followed by the newly fetched stores.
        val storeResult = presenter.storeResultPage
        val offset = it.offset
        val currentStores = if (offset != 0 && storeResult != null) storeResult.stores else null
        val stores = (currentStores ?: emptyList()) + (it.stores ?: emptyList())
        // The merged page is stored on the presenter so that the next page can append to it.
        return StoreListBusinessModel(it.totalCount, offset, it.limit, stores).also {
            presenter.storeResultPage = it
        }
    }
}
