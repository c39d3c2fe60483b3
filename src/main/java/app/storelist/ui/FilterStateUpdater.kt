/*
 * Copies the total count of each loaded store list into the filter view model's observable
 * totalCount.
 */
package app.storelist.ui

import app.model.store.StoreListBusinessModel

internal class FilterStateUpdater(private val viewModel: StoreListFilterViewModel) : (StoreListBusinessModel) -> Unit {
    override fun invoke(storeList: StoreListBusinessModel) {
        viewModel.totalCount.set(storeList.totalCount)
    }
}
