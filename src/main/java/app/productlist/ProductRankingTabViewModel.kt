/*
 * Ranking tab view model that turns the selected-gender stream into tab lists. loadTabs subscribes
 * to observeSelectedGender, maps each gender list through GenderTabMapper and emits the result
 * into tabsRelay. The subscription is added to the base class disposables, and the loadTabs
 * arguments are not read.
 */
package app.productlist

import app.viewmodel.ErrorAwareViewModel
import io.reactivex.rxkotlin.subscribeBy
import storeselection.StoreSelectionKey
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

class ProductRankingTabViewModel(
    private val productRankingListUseCase: GenderDataSource
) : ErrorAwareViewModel(productRankingListUseCase), ProductTabListContract {
    private val tabsRelay: BehaviorSubject<ProductTabList> = BehaviorSubject.create()
    override val tabList: BehaviorSubject<ProductTabList>
        get() = tabsRelay

    override fun loadTabs(
        tabList: ProductTabList?,
        pickupList: ProductPickupList?,
        catalogL3List: ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    ) {
        // Each call adds a new subscription, so every loadTabs call forwards each later gender
        // update again.
        productRankingListUseCase.observeSelectedGender()
            .map(GenderTabMapper)
            .subscribeBy(onNext = {
                tabsRelay.onNext(it)
            })
            .addTo(disposables)
    }
}
