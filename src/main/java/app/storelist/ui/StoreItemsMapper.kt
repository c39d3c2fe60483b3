/*
 * Turns an area search result into the area choices that the filter view model publishes: named
 * areas first, then DEFAULT_AREA last.
 */
package app.storelist.ui

import app.catalogue.StoreArea2
import app.model.store.StoreAreaBusinessModel

internal class StoreItemsMapper(private val viewModel: StoreListFilterViewModel) : (StoreAreaBusinessModel) -> Unit {
    override fun invoke(areas: StoreAreaBusinessModel) {
        val defaultAreas: Collection<StoreArea2> = listOf(StoreArea2.DEFAULT_AREA)
        val namedAreas = areas.areasCopy?.filter { it.areaName != null }
        // A null areasCopy gives an empty list here, so subscribers still get a list that holds
        // only DEFAULT_AREA.
        val storeAreas = namedAreas?.map { StoreArea2(it.areaCode, it.areaName ?: "", null) } ?: emptyList()
        viewModel.areaSubject.onNext(storeAreas + defaultAreas)
    }
}
