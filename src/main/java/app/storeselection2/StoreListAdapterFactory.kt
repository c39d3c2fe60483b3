/*
 * Supplies the paging cells for the store grid. Content rows become store cells. Errors and
 * placeholders share one blank placeholder cell, while loading, trailing and empty states each get
 * their own cell. The empty cell stretches to fill the screen below it: it sizes itself at once
 * when already laid out, or else through EmptyCellLayoutListener after the next layout.
 */
package app.storeselection2

import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreSelectionItemBinding as CellStoreSelectionBinding
import app.binding.LinearTextBinding
import app.display.screenHeight
import app.model.store.StoreListItem
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import app.recycler.databinding.AdapterItem
import com.quamenix.data.search.entity.BusinessStatus
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.xwray.groupie.Item

class StoreListAdapterFactory(
    private val viewModel: StoreSelectionViewModel,
    resources: Resources
) : CellFactory<Any> {

    /**
     * Read once from an integer resource, so placeholderCount follows the current configuration.
     */
    private val columnCount = resources.getInteger(R.integer.store_list_column_num)
    override fun placeholderCount(): Int = columnCount

    /**
     * Any data that is not a StoreListItem fails here with ClassCastException.
     */
    override fun contentItem(data: Any): Item<*> =
        StoreCell(data as StoreListItem, viewModel)

    /**
     * The status is ignored, so every error shows the placeholder layout.
     */
    override fun errorItem(status: CellStatus): Item<*> = PlaceholderCell()

    override fun trailingItem(): Item<*> = LoadingCell(R.layout.cell_footer_space_100, 1)

    override fun loadingItem(): Item<*> = LoadingCell(R.layout.cell_loading_now, 1)

    override fun placeholderItem(): Item<*> = PlaceholderCell()

    override fun emptyItem(): Item<*> = EmptyCell()

    private class PlaceholderCell : AdapterItem() {

        override fun getLayoutId(): Int = R.layout.cell_store_list_placeholder

        override fun bind(binding: ViewDataBinding, position: Int) {
        }
    }

    private class EmptyCell : AdapterItem() {
        override fun getLayoutId(): Int = R.layout.cell_store_empty
        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as LinearTextBinding).layout.let { root ->
                if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                    val screenHeight = root.context.screenHeight()

                    val parent = (root.parent as RecyclerView)
                    // With screen height 2000, list top 200 and cell top 300, itemHeight is 1500.
                    // If the text is 100 tall the cell gets 1500 and its bottom becomes top plus
                    // 1700; otherwise it gets the list height minus its top.
                    val itemHeight = screenHeight - parent.top - root.top
                    val spaceHeight = when {
                        itemHeight > binding.text.height -> itemHeight
                        else -> parent.height - root.top
                    }
                    root.measure(
                        View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(spaceHeight, View.MeasureSpec.EXACTLY)
                    )
                    root.layout(
                        root.left,
                        root.top,
                        root.right,
                        root.top + spaceHeight + 200
                    )
                } else {
                    root.addOnLayoutChangeListener(EmptyCellLayoutListener(binding))
                }
            }
        }
    }

    private class StoreCell(
        private val item: StoreListItem,
        private val viewModel: StoreSelectionViewModel
    ) : AdapterItem() {

        override fun getLayoutId(): Int = R.layout.cell_store_selection

        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as CellStoreSelectionBinding).apply {
                setStore(item)
                setViewModel(this@StoreCell.viewModel)
                actionButton.visibility =
                    if (item.businessStatus == BusinessStatus.SUSPENDED) View.GONE else View.VISIBLE
                // Shows loading on the store whose id matches the id of the view model's
                // createDefaultItem.
                setLoading(this@StoreCell.viewModel.createDefaultItem().g1ImsStoreId6 == item.g1ImsStoreId6)
                actionButton.setOnClickListener {
                    this@StoreCell.viewModel.selectStore(this@StoreCell.item)
                }
            }
        }

        /**
         * Identity is the store id and content is full equality, so a changed store with the same
         * id is rebound in place instead of replaced.
         */
        override fun isItemSame(other: Item<*>): Boolean {
            return other is StoreCell
                    && item.g1ImsStoreId6 == other.item.g1ImsStoreId6
        }

        override fun isContentSame(other: Item<*>): Boolean {
            return if (other is StoreCell) {
                item == other.item
            } else {
                false
            }
        }
    }
}
