/*
 * Supplies the cells for the parent-category grid shown in `firstRecyclerView`. Each content model
 * is cast to `CategoryItem` and wrapped in a `CategorySearchItem`, which shows the category and
 * its selected state and reports taps to `viewModel.select`. Loading and error states use
 * `LayoutCell(2)`, there is no empty cell, and placeholder and trailing cells span `columnCount`.
 */
package app.category

import android.view.View
import app.binding.ColorBinding
import app.menu.CategoryMenu
import paging.CellFactory
import paging.CellStatus
import paging.PlaceholderCell
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import payment.LayoutCell
import search.CategoryViewModel
class CategorySearchFactory(
    private val columnCount: Int,
    private val viewModel: CategoryViewModel
) : CellFactory<Any> {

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
        return PlaceholderCell(R.layout.cell_product_category_search_placeholder, columnCount)
    }

    override fun trailingItem(): Item<*> {
        return PlaceholderCell(R.layout.cell_product_category_search_placeholder, columnCount)
    }

    override fun contentItem(model: Any): Item<*> {
        // A model that is not a `CategoryItem` throws `ClassCastException` here.
        return CategorySearchItem(model as CategoryItem, viewModel)
    }

    class CategorySearchItem(
        val item: CategoryItem,
        val viewModel: CategoryViewModel
    ) : BindableItem<ColorBinding>() {

        override fun getLayout(): Int = R.layout.cell_product_category_search_new

        /**
         * `CategoryItem` is a data class, so a change in `isSelected` alone makes the contents
         * differ and the row is rebound.
         */
        override fun hasSameContentAs(other: Item<*>): Boolean {
            return other is CategorySearchItem &&
                this.item == other.item
        }

        /**
         * Row identity is the category name, so two parents with the same name count as the same
         * row.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            return other is CategorySearchItem &&
                this.item.category.name == other.item.category.name
        }

        override fun bind(viewBinding: ColorBinding, position: Int) {
            viewBinding.let {
                it.setSelected(item.isSelected)
                it.colorItem = item.category
                // The click sends the position given at bind time, not a fresh adapter position.
                it.textView.setOnClickListener { _ -> viewModel.select(position) }
                it.executePendingBindings()
            }
        }

        override fun initializeViewBinding(view: View): ColorBinding {
            return ColorBinding.bind(view)
        }

        companion object {
            const val VIEW_HOLDER = 0
        }
    }

    /**
     * `isSelected` is mutable so the fragment can clear the old selection in place before
     * notifying the row.
     */
    data class CategoryItem(
        var isSelected: Boolean,
        val category: CategoryMenu.ParentItem
    )
}
