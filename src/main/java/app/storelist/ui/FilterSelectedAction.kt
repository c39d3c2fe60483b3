/*
 * Event callback that ignores its SingletonHolder argument and emits its fixed filter type on the
 * view model's filterTypeSelected stream.
 */
package app.storelist.ui

import app.settings.SingletonHolder

internal class FilterSelectedAction(private val viewModel: StoreListFilterViewModel, private val filter: StoreListFilterType) : (SingletonHolder) -> Unit {
    override fun invoke(it: SingletonHolder) {
        viewModel.filterTypeSelected.onNext(filter)
    }
}
