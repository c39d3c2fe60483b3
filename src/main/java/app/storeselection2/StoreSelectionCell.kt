/*
 * Store row that binds a store and the selection view model. It always shows the action button,
 * marks loading on the store matching the view model's default item, and selects the store on tap.
 */
package app.storeselection2

import android.view.View
import androidx.databinding.ViewDataBinding
import app.oblanex.StringUtils
import app.binding.StoreSelectionItemBinding as CellStoreSelectionBinding
import app.dispatch2.TaskRunnable
import app.model.store.StoreListItem
import app.recycler.databinding.AdapterItem
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.xwray.groupie.Item

class StoreSelectionCell(
        private val item: StoreListItem,
        private val viewModel: StoreSelectionViewModel
) : AdapterItem() {

    override fun getLayoutId(): Int = R.layout.cell_store_selection

    /**
     * Rows are matched by store id alone.
     */
    override fun isItemSame(other: Item<*>): Boolean =
            other is StoreSelectionCell && item.g1ImsStoreId6 == other.item.g1ImsStoreId6

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as CellStoreSelectionBinding).apply {
            setViewModel(this@StoreSelectionCell.viewModel)
            setStore(item)
            // The extent is 16 dp converted to pixels and handed to a runnable. The runnable is
            // posted, so it runs on the button's message queue after this bind returns.
            val extent = StringUtils.dpToPx(16)
            actionButton.post(TaskRunnable(actionButton, extent, 4))
            actionButton.visibility = View.VISIBLE

            setLoading(this@StoreSelectionCell.viewModel.createDefaultItem().g1ImsStoreId6 == item.g1ImsStoreId6)
            actionButton.setOnClickListener {
                this@StoreSelectionCell.viewModel.selectStore(this@StoreSelectionCell.item)
            }
        }
    }
}
