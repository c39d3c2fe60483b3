/*
 * Builds the pickup tab list from the store-selection genders and publishes it to tabList. The
 * selected tab comes from the stored item status, and the first gender is used when that status is
 * -1.
 */
package app.productlist

import app.search2.KeywordSuggestion as GenderBusinessModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import storeselection.StoreSelectionKey
import app.viewmodel.ErrorAwareViewModel

class ProductPickUpTabViewModel(private val productPickupListUseCase: ProductSource) : ErrorAwareViewModel(productPickupListUseCase), ProductTabListContract {
    /**
     * A BehaviorSubject, so a subscriber that arrives later still gets the most recent tab list.
     */
    override val tabList = BehaviorSubject.create<ProductTabList>()

    override fun loadTabs(
        result: ProductTabList?,
        items: ProductPickupList?,
        itemsList3: ProductCatalogL3List?,
        storeSelection: StoreSelectionKey?
    ) {

        // items is required, and the call fails here before anything is subscribed.
        if (items == null) {
            throw IllegalArgumentException("In ProductPickUpTabViewModel, pickupList must not be null")
        }

        // Pairs each gender list with the item status looked up for -1, and that status serves as
        // the selected index.
        val getStoreSelection = { genders: List<GenderBusinessModel> ->
            productPickupListUseCase.getItemStatus(-1).toObservable().map { genders to it }
        }
        val pickupItems =
            productPickupListUseCase.getStoreSelection().flatMap(getStoreSelection)

        // Each gender becomes one tab whose id and tabIndex are both the genderId. An empty gender
        // list keeps the index -1 as the selected id.
        pickupItems.map { (genders, selectedIndex) ->
            val tabs = genders.map { currentGender ->
                ProductTabList.Item(
                    id = currentGender.suggestionId,
                    tabName = currentGender.title.orEmpty(),
                    genderId = currentGender.suggestionId
                )
            }
            // -1 means no tab was chosen yet, so the first gender is used
            val selectedId = if (selectedIndex == -1) genders.firstOrNull()?.suggestionId ?: selectedIndex else selectedIndex
            // For example, genders 3 and 5 with status -1 select 3, status 5 selects 5, and no
            // genders with -1 keeps -1. Errors end the subscription without emitting.
            ProductTabList(items = tabs, selectedId = selectedId)
        }
            .subscribeBy(onNext = {
                tabList.onNext(it)
            }, onError = { }).addTo(disposables)
    }
}
