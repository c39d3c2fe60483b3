/*
 * Maps paging states to list cells for a product listing. Empty and trailing states show a search
 * cell, errors pick an offline or a failure cell by status code, and placeholder and loading cells
 * fill gaps. Each content entry becomes a recommendation row. That row binds a title and builds
 * its own horizontal nested list of up to 20 product cards, each sized from the screen width. The
 * nested list gets a touch listener that governs parent interception and a swipe-only touch
 * helper.
 */
package app.catalogue2

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.setMarginStart2
import com.dorritor.ja.catalogue.ext.setMarginEnd2
import app.binding.ItemBinding2
import app.binding.ImagePlaceholderBinding
import app.binding.LabelListBinding
import app.binding.SingleItemBinding
import app.binding.ProductCardBinding4
import app.catalogue.ErrorInfo
import app.product.model.ProductItem2
import app.product.model.ProductRecommendationBusinessModel
import productlist.BaseProductListPresenter as ProductListViewModel
import app.storeselection2.ProductEmptyItem
import app.util.dpToPx
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import adapter.bindable.BindingItem
import app.viewmodel.BindingViewHolder
import app.viewmodel.DoubleClickGuard
import app.viewmodel.ViewBinding
import kotlin.math.roundToInt
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item

class ProductListCellFactory2(
    private val viewModel: ProductListViewModel
) : CellFactory<Any> {
    /**
     * Fixed at 1, so placeholderCount returns 1 and each PlaceholderItem receives 1.
     */
    val spanCount = 1

    override fun placeholderCount(): Int = spanCount

    override fun emptyItem(): Item<*> {
        return TopSearchItem(viewModel)
    }

    override fun errorItem(status: CellStatus): Item<*> {
        // A status code equal to the offline value shows the empty cell; any other code shows the
        // failure cell. Both cells are bound to the view model.
        return if (status.code == ErrorInfo.ConnectionState.OFFLINE.value) {
            ProductEmptyItem(viewModel)
        } else {
            ProductFailureItem(viewModel)
        }
    }

    /**
     * Reuses the same search cell as the empty state.
     */
    override fun trailingItem(): Item<*> {
        return TopSearchItem(viewModel)
    }

    override fun loadingItem(): Item<*> {
        return LoadingCell(R.layout.cell_loading_now, 1)
    }

    override fun placeholderItem(): Item<*> {
        return PlaceholderItem(spanCount)
    }

    override fun contentItem(item: Any): Item<*> {
        // Unchecked cast: any content entry that is not a ProductRecommendationBusinessModel
        // throws ClassCastException here.
        return RecommendationItem(item as ProductRecommendationBusinessModel, viewModel)
    }

    private class TopSearchItem(
        private val viewModel: ProductListViewModel
    ) : BindingItem() {
        override fun getLayoutResId() = R.layout.cell_top_celler_search_by_others
        override fun bind(viewBinding: ViewBinding, position: Int) {
            val binding = viewBinding as ItemBinding2
            binding.setContent(viewModel)
        }

        override fun createViewBinding(view: View) = ItemBinding2.bind(view)
    }

    private class ProductFailureItem(
        private val viewModel: ProductListViewModel
    ) : BindingItem() {
        override fun getLayoutResId() = R.layout.cell_product_failure
        override fun bind(viewBinding: ViewBinding, position: Int) {
            val binding = viewBinding as SingleItemBinding
            binding.setItem(viewModel)
        }

        override fun createViewBinding(view: View) = SingleItemBinding.bind(view)
    }

    private class PlaceholderItem(
        private val spanCount: Int
    ) : BindingItem() {
        override fun getLayoutResId() = R.layout.cell_product_placeholder
        /**
         * Integer division of position by spanCount; with spanCount 1, position 3 yields a span of
         * 3.
         */
        override fun getSpanSize(position: Int) = position / spanCount
        override fun bind(viewBinding: ViewBinding, position: Int) {
            val binding = viewBinding as ImagePlaceholderBinding
            binding.image2.setImageResource(placeholderResId)
            binding.executePendingBindings()
        }

        override fun createViewBinding(view: View) = ImagePlaceholderBinding.bind(view)
        private val placeholderResId = R.drawable.placeholder_grey_rectangle
    }

    private class TopSellerItem(
        private val viewModel: ProductListViewModel,
        val item: ProductItem2,
        private val isFirstItem: Boolean,
        private val isLastItem: Boolean
    ) : BindingItem() {
        override fun getLayoutResId() = R.layout.view_product_list_top_seller_item
        /**
         * The new item's flags go to Groupie as the payload for a partial rebind when items match
         * but contents differ.
         */
        override fun getChangePayload(newItem: Item<*>): Any? {
            return (newItem as TopSellerItem).item.flags
        }

        override fun areContentsTheSame(other: Item<*>) = other is TopSellerItem &&
                other.item == item

        /**
         * Any two TopSellerItems count as the same item, so a different product at a slot is
         * reported as a content change rather than a remove and insert.
         */
        override fun areItemsTheSame(other: Item<*>) = other is TopSellerItem
        override fun bind(viewBinding: ViewBinding, position: Int) {
            val binding = viewBinding as ProductCardBinding4
            binding.product = item
            binding.priceInfo2 = viewModel
            val itemView = binding.root
            val context = itemView.context
            val displayWidth = DoubleClickGuard.getScreenWidth(context)

            // 3.2% of screen width; a 1080 px screen gives a 34.56 px start margin for non-first
            // cards.
            val horizontalPadding = 0.032f * displayWidth
            // The condition reduces to isFirstItem. The first card gets a 20 dp start margin and
            // no end margin, even when it is also the last card.
            if (isFirstItem && isLastItem || isFirstItem && !isLastItem) {
                itemView.setMarginStart2(20.dpToPx())
                itemView.setMarginEnd2(0f)
            } else {
                // Later cards get the proportional start gap, and only the last card gets a 20 dp
                // end margin.
                itemView.setMarginEnd2(if (isLastItem) 20.dpToPx() else 0f)
                itemView.setMarginStart2(horizontalPadding)
            }
            val displayWidth4 = displayWidth.toFloat()
            // Width is (W − 4·0.032W)/2.5. For 1080 px: 1080 − 138.24 = 941.76, and /2.5 =
            // 376.704, which rounds to 377 px, so about two and a half cards show at once.
            itemView.layoutParams.width = ((displayWidth4 - 0.032f * displayWidth4 * 4) / 2.5f).roundToInt()
            // Applies product and priceInfo2 to the views right away instead of on the next frame.
            binding.executePendingBindings()
            binding.favoriteCheckBox.setOnCheckedChangeListener { _, _ ->
            }
        }

        override fun createViewHolder(itemView: View): BindingViewHolder<ProductCardBinding4> {
            return super.createViewHolder(itemView).apply {
                // RecyclerView will not put this holder in the recycled pool for reuse by another
                // card.
                setIsRecyclable(false)
            }
        }

        override fun createViewBinding(view: View) = ProductCardBinding4.bind(view)
        companion object {
            private val defaultValue = 0
        }
    }

    private class RecommendationItem(
        private val content: ProductRecommendationBusinessModel,
        private val viewModel: ProductListViewModel
    ) : BindingItem() {
        override fun getLayoutResId() = R.layout.cell_product_recommendation
        /**
         * Equal content models mean Groupie skips rebinding the row.
         */
        override fun areContentsTheSame(other: Item<*>): Boolean {
            return other is RecommendationItem && other.content == content
        }
        override fun areItemsTheSame(other: Item<*>) = other is RecommendationItem
        override fun bind(viewBinding: ViewBinding, position: Int) {
            val binding = viewBinding as LabelListBinding
            val content = this.content
            binding.setLabel(content.title)
            binding.setChecked(false)
            // A new adapter and layout manager are made on every bind, replacing those from any
            // earlier bind of this row.
            val adapter = GroupAdapter<Any>()
            val listView = binding.listView
            listView.setPadding(0, 0, 0, 0)
            listView.layoutManager = LinearLayoutManager(listView.context, LinearLayoutManager.HORIZONTAL, false)
            listView.adapter = adapter
            // The listener asks the parent to stop intercepting touches once the nested list can
            // no longer scroll right.
            listView.addOnItemTouchListener(ParentInterceptTouchListener())
            // Initialize and set the ItemTouchHelper.Callback
            val itemTouchCallback = ItemTouchNoOpCallback()
            val itemTouchHelper = ItemTouchHelper(itemTouchCallback)
            // Enables left and right swipe gestures on the cards; the callback removes nothing
            // when a swipe ends.
            itemTouchHelper.attachToRecyclerView(listView)
            // The row is enabled only when totalCount is positive.
            binding.setEnabled(content.totalCount > 0)
            binding.setLabel(content.title)
            binding.setChecked(false)
            // Caps the card count at 20: totalCount 35 gives 20, and 7 gives 7. The view cache is
            // sized to match.
            val maxCount = content.totalCount.coerceAtMost(20)
            listView.setItemViewCacheSize(maxCount)
            // The as? cast yields the GroupAdapter assigned above, so this branch runs.
            val adapter2 = listView.adapter as? GroupAdapter<Any>
            if (adapter2 != null) {
                val list = content.items.take<ProductItem2>(maxCount)
                // Index 0 is flagged first and index maxCount − 1 is flagged last; with maxCount
                // 7, index 6 is the last card.
                val list2 = list.mapIndexed { index, item ->
                    TopSellerItem(viewModel, item, index == 0, index == maxCount - 1)
                }
                adapter2.submitList(list2)

            }
        }

        override fun createViewBinding(view: View) = LabelListBinding.bind(view)
    }

}
