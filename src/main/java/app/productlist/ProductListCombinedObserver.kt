/*
 * A Kotlin function, used as a subscriber callback, that hands each triple to the presenter's
 * combinedSubject once the triple has already been combined.
 */
package app.productlist

import app.catalogue.model.ProductListItemData
import app.search2.ProductListTargetBusinessModel
import productlist.BaseProductListPresenter

/**
 * Publishes the target, the banners and the product items together once each has arrived.
 */
class ProductListCombinedObserver(private val viewModel: BaseProductListPresenter) :
    (Triple<ProductListTargetBusinessModel, List<CategoryBannerItem>, ProductListItemData>) -> Unit {
    override fun invoke(combined: Triple<ProductListTargetBusinessModel, List<CategoryBannerItem>, ProductListItemData>) {
        // The triple is passed on unchanged, on whatever thread calls this.
        viewModel.combinedSubject.onNext(combined)
    }
}
