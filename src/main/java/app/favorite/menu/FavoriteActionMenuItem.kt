/*
 * Row model for the favorite action menu that pairs one wishlist item with the shared view model.
 * Two rows count as the same item when their wrapped items are equal, and as unchanged content
 * when their collectionProductIds match. bind pushes both models into the row binding and flushes
 * the pending bindings at once.
 */
package app.favorite.menu

import androidx.databinding.ViewDataBinding
import app.binding.ProductSummaryBinding
import app.wishlist.FavoriteProductItem
import app.wishlist.WishlistViewModel
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Item
import ro.AdapterItem

data class FavoriteActionMenuItem(
    private val item: FavoriteProductItem,
    private val viewModel: WishlistViewModel
) : AdapterItem(item.hashCode()) {

    override fun getLayoutRes(): Int = R.layout.cell_favorite_action_menu

    override fun isSameItem(other: Item<*>): Boolean = other is FavoriteActionMenuItem &&
            item == other.item

    // 相同チェック項目設定
    override fun isSameContent(other: Item<*>): Boolean =
        other is FavoriteActionMenuItem && item.collectionProductIds == other.item.collectionProductIds

    override fun bind(binding: ViewDataBinding, position: Int) {

        (binding as ProductSummaryBinding).run {
            applyStatus()
            setDetailModel(item)
            setSummaryModel(viewModel)

            executePendingBindings() //需要通知DB，否則binding滯後
        }
    }
}
