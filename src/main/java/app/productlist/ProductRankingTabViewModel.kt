package app.productlist

import app.viewmodel.ErrorAwareViewModel
import io.reactivex.rxkotlin.subscribeBy
import storeselection.StoreSelectionKey
import io.reactivex.rxkotlin.addTo

/**
 * Builds tabs from the selected-gender stream instead of from the inputs.
 */
class ProductRankingTabViewModel(
    private val productRankingListUseCase: GenderDataSource
) : ErrorAwareViewModel(productRankingListUseCase), ProductTabListContract {
    private val tabsRelay: `as`.a_2<ProductTabList> = `as`.a_2.z()
    override val tabList: `as`.a_2<ProductTabList>
        get() = tabsRelay

    override fun loadTabs(
        tabList: ProductTabList?,
        pickupList: ProductPickupList?,
        catalogL3List: ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    ) {
        // Ignores every argument; each call adds another subscription, disposed with the view
        // model.
        productRankingListUseCase.observeSelectedGender()
            .map(GenderTabMapper)
            .subscribeBy(onNext = {
                tabsRelay.c(it)
            })
            .addTo(disposables)
    }
}
