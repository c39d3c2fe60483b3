/*
 * Builds the paged list cells for query relaxation results. Each loaded item becomes a content
 * cell that shows its query, the other selected ids struck through and a horizontal strip of at
 * most ten product cells. The paging CellFactory asks this factory for content, loading,
 * placeholder, empty, error and trailing items. Empty and trailing both return the search-by-other
 * cell, and errors are split on the offline code. Every cell binds the one SearchViewModel passed
 * in, and item cells are sized from the display width.
 */
package app.catalogue2

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePlaceholderBinding
import app.binding.ItemSelectBinding
import app.binding.ListBinding
import app.binding.ModelBindingBase
import app.binding.ProductItemBinding2
import app.catalogue.ErrorInfo
import adapter.bindable.BindingItem
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import app.display.displayWidth
import app.extensions.dp
import app.productlist.ProductItem2
import app.productlist.QueryRelaxationProductListItem
import app.productlist.SearchViewModel
import app.storeselection2.ProductEmptyItem
import app.ui.listeners.IndexedTapListener
import app.view.ViewBinding
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.setMarginEnd2
import com.dorritor.ja.catalogue.ext.setMarginStart2
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item

/**
 * Factory for cells that represent query relaxation results within the product list.
 *
 * See the [QueryRelaxationProductListItem] class.
 */
internal class QueryRelaxationCellFactory(val productListViewModel: SearchViewModel) : CellFactory<Any?> {

    class QueryRelaxationContentCell(
        @JvmField val content: QueryRelaxationProductListItem,
        @JvmField val productListViewModel: SearchViewModel
    ) : BindingItem() {

        companion object {
            /** The fixed index the strip's tap listener is built with. */
            @JvmField
            val cellIndex = 0
        }

        /**
         * Precondition: newItem must be a QueryRelaxationContentCell, because the cast throws for
         * any other item. Its product list serves as the content type.
         */
        override fun getContentType(newItem: Item<*>): Any {
            return (newItem as QueryRelaxationContentCell).content.productList
        }

        override fun areContentsTheSame(other: Item<*>): Boolean {
            return other is QueryRelaxationContentCell && content == other.content
        }

        override fun areItemsTheSame(other: Item<*>): Boolean {
            // Consider any two content cells the same if they're for the same query.
            return other is QueryRelaxationContentCell && content.query == other.content.query
        }

        override fun layoutRes() = R.layout.cell_query_relaxation_content

        override fun bind(binding: ViewBinding, position: Int) {
            val view = binding as ListBinding

            val total = content.productList.size
            // Caps the strip at ten products, so 25 results give 10 cells and 4 results give 4.
            // The same number sets the view cache size.
            val minScrollSize = Math.min(total, 10)

            view.emptyView.text = view.root.context.getString(R.string.text_search_query).format(
                content.query
            )

            // A null query becomes empty, so every selected id is then struck through.
            val query = content.query.orEmpty()
            // Folds the view model's selected ids into one text. Each id other than the current
            // query is added after a space with a strikethrough. For example, ids [a, b] with
            // query b give " a" with a struck through.
            val removedIds = productListViewModel.selectedIds.fold<String, CharSequence>("") { acc, item ->
                if (item != query) {
                    val sb = SpannableString(item)
                    sb.setSpan(StrikethroughSpan(), 0, item.length, 0)
                    TextUtils.concat(acc, " ", sb)
                } else {
                    acc
                }
            }
            view.countView.text = removedIds

            // Horizontal list of the products found for the relaxed query.
            val rv = GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
            val recyclerView = view.recyclerView
            // Keep the scroll state across the layout manager replacement.
            val currentLayoutState = recyclerView.layoutManager?.onSaveInstanceState()
            // A new horizontal layout manager is set on every bind. The state saved from the old
            // manager is restored only after the new adapter is attached.
            recyclerView.context.let { context ->
                recyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            }
            recyclerView.setItemViewCacheSize(minScrollSize)
            recyclerView.adapter = rv
            recyclerView.layoutManager?.onRestoreInstanceState(currentLayoutState)

            (recyclerView.tag as? RecyclerView.OnScrollListener)?.let { recyclerView.removeOnScrollListener(it) }
            recyclerView.addOnScrollListener(heightListener)
            recyclerView.tag = heightListener

            // The first and last flags decide each item's margins. Position passes this content
            // cell's adapter position on to every item cell.
            val products = content.productList.take(minScrollSize).mapIndexed { index, product ->
                QueryRelaxationItemCell(
                    product,
                    query,
                    productListViewModel,
                    index == 0,
                    index == minScrollSize - 1,
                    position
                )
            }
            rv.addAll(products)

            // favorite is true only when the list has three or more products.
            view.favorite = content.productList.size >= 3

            // Title taps are reported through IndexedTapListener with this cell, the adapter
            // position and the constant 2.
            view.titleView.setOnClickListener(IndexedTapListener(this, position, 2))
            view.executePendingBindings()
        }

        override fun createBinding(view: View): ViewBinding {
            return ListBinding.bind(view)
        }

        /**
         * At each scroll state change, raises the strip's minimum height to the tallest non-zero
         * height seen so far. Because the stored maximum only grows, the minimum height never
         * drops back.
         */
        private val heightListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val height = recyclerView.measuredHeight
                if (height != 0 && maxMeasuredHeight < height) {
                    maxMeasuredHeight = height
                    recyclerView.minimumHeight = height
                }
            }
        }

        /**
         * Tallest strip height recorded for this cell instance. It starts at 0 and only increases.
         */
        private var maxMeasuredHeight = 0
    }

    /**
     * One product in the horizontal strip. isFirst and isLast come from its index among the shown
     * products, and position is the parent content cell's position.
     */
    class QueryRelaxationItemCell(
        val product: ProductItem2,
        val query: String,
        val viewModel: SearchViewModel,
        val isFirst: Boolean,
        val isLast: Boolean,
        val position: Int
    ) : BindingItem() {

        /**
         * Precondition: newItem must be a QueryRelaxationItemCell, because the cast throws
         * otherwise. The product's favorite flag is the content type.
         */
        override fun getContentType(newItem: Item<*>): Any {
            return (newItem as QueryRelaxationItemCell).product.isFavorite
        }

        override fun areContentsTheSame(other: Item<*>): Boolean {
            return other is QueryRelaxationItemCell && product == other.product
        }

        override fun areItemsTheSame(other: Item<*>): Boolean {
            return other is QueryRelaxationItemCell && product.productId == other.product.productId
        }

        override fun layoutRes() = R.layout.view_query_relaxation_item

        override fun bind(binding: ViewBinding, position: Int) {
            val view = binding as ProductItemBinding2
            val productItem = product
            // Update favorite flag.
            productItem.binding = ObservableBoolean(productItem.isFavorite)
            view.product = viewModel
            view.saleInfo = productItem
            view.name = query
            view.count = this.position

            val context = view.root.context
            val width = context.displayWidth
            val marginStart: Float
            val marginEnd: Float
            // The condition reduces to isFirst. The first item gets a 20dp start margin and no end
            // margin, even when it is also the last. Other items get a start margin of 3.2% of the
            // display width and a 20dp end margin only when they are last.
            if (isFirst && isLast || isFirst) {
                marginStart = 20.dp
                marginEnd = 0f
            } else {
                marginEnd = if (isLast) {
                    20.dp
                } else {
                    0f
                }
                marginStart = 0.032f * width
            }
            view.root.setMarginStart2(marginStart)
            view.root.setMarginEnd2(marginEnd)
            // The width leaves room for five gaps of 3.2% and divides the rest by 2.5. On a 1000px
            // display this is (1000 - 160) / 2.5 = 336px.
            view.root.layoutParams.width = ((width - 5 * (0.032f * width)) / 2.5f).toInt()
            view.executePendingBindings()
        }

        override fun createBinding(view: View): ViewBinding {
            return ProductItemBinding2.bind(view)
        }
    }

    /**
     * The empty state and the trailing item both show the search-by-other cell.
     */
    override fun emptyItem(): Item<*> = OtherSearchCell(productListViewModel)

    override fun errorItem(status: CellStatus): Item<*> {
        // Only the offline connection code gets the empty-product cell. Any other error code shows
        // the search failure cell.
        return if (status.code == ErrorInfo.ConnectionState.OFFLINE.value) {
            ProductEmptyItem(productListViewModel)
        } else {
            SearchFailureCell(productListViewModel)
        }
    }

    override fun trailingItem(): Item<*> = OtherSearchCell(productListViewModel)

    /**
     * placeholderCount and PlaceholderCell both use spanCount, which is 1, so one placeholder is
     * requested.
     */
    override fun placeholderCount(): Int = spanCount

    override fun loadingItem(): Item<*> =
        LoadingCell(
            R.layout.cell_loading_now,
            1
        )

    override fun placeholderItem(): Item<*> = PlaceholderCell(
        spanCount
    )

    /**
     * Precondition: content must be a QueryRelaxationProductListItem, because the cast throws for
     * null or any other type.
     */
    override fun contentItem(content: Any?): Item<*> {
        return QueryRelaxationContentCell(
            content as QueryRelaxationProductListItem,
            productListViewModel
        )
    }

    /**
     * Binds the shared view model as the layout's item. It is used for both the empty state and
     * the trailing cell.
     */
    class OtherSearchCell(private val productListViewModel: SearchViewModel) : BindingItem() {
        override fun layoutRes() = R.layout.cell_query_relaxation_search_by_other

        override fun bind(binding: ViewBinding, position: Int) {
            val view = binding as ItemSelectBinding
            view.item = productListViewModel
        }

        override fun createBinding(view: View): ViewBinding {
            return ItemSelectBinding.bind(view)
        }
    }

    /**
     * Binds the shared view model as the layout's model. It is used for every error except
     * offline.
     */
    class SearchFailureCell(private val viewModel: SearchViewModel) : BindingItem() {
        override fun layoutRes() = R.layout.cell_product_search_failure

        override fun bind(binding: ViewBinding, position: Int) {
            val view = binding as ModelBindingBase
            view.model = viewModel
        }

        override fun createBinding(view: View): ViewBinding {
            return ModelBindingBase.bind(view)
        }
    }

    class PlaceholderCell(
        val spanCount: Int
    ) : BindingItem() {

        /**
         * The row is the position divided by spanCount. With spanCount 1, each placeholder is its
         * own row, so position 3 gives row 3.
         */
        override fun getRowPosition(position: Int): Int = position / spanCount

        override fun layoutRes() = R.layout.cell_product_placeholder

        override fun bind(binding: ViewBinding, position: Int) {
            val view = binding as ImagePlaceholderBinding
            view.image3.setImageResource(placeholderDrawableId)
            view.executePendingBindings()
        }

        override fun createBinding(view: View): ViewBinding {
            return ImagePlaceholderBinding.bind(view)
        }

        private val placeholderDrawableId = R.drawable.placeholder_grey_rectangle
    }

    companion object {
        const val spanCount = 1
    }
}
