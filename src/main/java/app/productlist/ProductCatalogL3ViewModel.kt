/*
 * View model for the L3 catalogue tab screen that exposes a title stream and a tab list subject.
 * loadTabs only checks that a catalogue list was passed; it emits nothing on either stream and
 * ignores its other arguments.
 */
package app.productlist

import app.settings.UiState
import app.viewmodel.ErrorAwareViewModel
import storeselection.StoreSelectionKey
import io.reactivex.subjects.BehaviorSubject

internal class ProductCatalogL3ViewModel(
    private val productListUseCase: ProductListGateway,
    featureFlagsConfiguration: UiState
) : ErrorAwareViewModel(productListUseCase), ProductTabListContract,
    TitleProvider {

    private val titleRelay: subjects.StateSubject<String> = subjects.StateSubject()
    private val resultsRelay: BehaviorSubject<ProductTabList> = BehaviorSubject.create()
    override fun titleFlow() = titleRelay
    override var tabList = resultsRelay

    override fun loadTabs(
        tabList: ProductTabList?,
        pickupList: ProductPickupList?,
        catalogL3List: ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    ) {
        // Throws IllegalArgumentException when catalogL3List is null.
        requireNotNull(catalogL3List) { "In ProductCatalogL3ListViewModel, catalogL3List must not be null" }
    }
}
