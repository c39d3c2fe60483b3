/*
 * Supplies the cells for the child-item grid in `secondRecyclerView`. Each content model is cast
 * to `CategoryMenu.ChildItem` and wrapped in a `SubCategorySearchItem`, whose tap passes the
 * item's `linkUrl` to `viewModel.linkTo`. Loading and error states use `LayoutCell(2)`, there is
 * no empty cell, and placeholders span a fixed two columns. The width of a content cell comes from
 * a column-count resource, not from `columnCount`.
 */
package app.category

import android.content.res.Resources
import android.view.View
import app.binding.IconTextBinding
import app.menu.CategoryMenu
import paging.CellFactory
import paging.CellStatus
import paging.PlaceholderCell
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import payment.LayoutCell
import search.CategoryViewModel
class SubCategorySearchFactory(
    private val resources: Resources,
    private val viewModel: CategoryViewModel
) : CellFactory<Any> {

    /**
     * Fixed at two and used only for placeholder count and placeholder width.
     */
    private val columnCount = 2

    override fun loadingItem(): Item<*> =
        LayoutCell(2)

    override fun errorItem(status: CellStatus): Item<*> {
        return LayoutCell(2)
    }

    override fun emptyItem(): Item<*>? =
        null

    override fun placeholderCount(): Int =
        columnCount

    override fun placeholderItem(): Item<*> {
        return PlaceholderCell(R.layout.cell_product_sub_category_search_placeholder, columnCount)
    }

    override fun trailingItem(): Item<*> {
        return PlaceholderCell(R.layout.cell_product_sub_category_search_placeholder, columnCount)
    }

    override fun contentItem(model: Any): Item<*> {
        // A model that is not a `ChildItem` throws `ClassCastException` here.
        return SubCategorySearchItem(model as CategoryMenu.ChildItem, viewModel, resources)
    }

    class SubCategorySearchItem(
        private val item: CategoryMenu.ChildItem,
        private val viewModel: CategoryViewModel,
        private val resources: Resources
    ) : BindableItem<IconTextBinding>() {

        override fun getLayout(): Int = R.layout.cell_product_sub_category_search

        override fun getSpanSize(spanCount: Int, position: Int): Int {
            // Integer division splits the grid's spans evenly between the resource's column count.
            // For example, 4 spans with 2 columns gives 2 spans per cell, and 5 spans with 2
            // columns also gives 2, leaving one span unused.
            return spanCount /
                resources.getInteger(R.integer.product_search_sub_category_list_column_num)
        }

        override fun hasSameContentAs(other: Item<*>): Boolean {
            // Contents match only when the whole child item is equal, so any changed field rebinds
            // the row.
            return other is SubCategorySearchItem &&
                this.item == other.item
        }

        override fun isSameAs(other: Item<*>): Boolean {
            // Row identity is the child's name alone.
            return other is SubCategorySearchItem &&
                this.item.name == other.item.name
        }

        override fun bind(viewBinding: IconTextBinding, position: Int) {
            viewBinding.let {
                it.config = item
                // The click handler captures this cell's item, so the link sent is the one bound
                // when the row was bound.
                it.root.setOnClickListener {
                    viewModel.linkTo(item.linkUrl)
                }
                it.executePendingBindings()
            }
        }

        override fun initializeViewBinding(view: View): IconTextBinding {
            return IconTextBinding.bind(view)
        }

        companion object {
            const val VIEW_HOLDER = 0
        }
    }
}
