/*
 * Keeps the filter row's scroll position current: each scroll event stores the nested list's
 * layout manager state into the filter item's view model listState.
 */
package ranking

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding

internal class FilterScrollListener(
    private val filterItem: ProductListItemFactory.FilterItem,
    private val filterBinding: ListBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        filterItem.viewModel.listState = filterBinding.list.layoutManager?.onSaveInstanceState()
    }
}
