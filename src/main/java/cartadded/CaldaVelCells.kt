/*
 * Groupie cells for the added-to-cart dialog: a price header, a sideways-scrolling frequently
 * bought section, its product cards and flower restriction lines. All of them bind to one shared
 * CaldaVelViewModel. The section owns a nested adapter of product cards. reload rebuilds those
 * cards from the view model's current list, and notifies the section so it binds again.
 */
package cartadded

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListSectionBinding
import app.binding.PriceBinding
import app.binding.ProductCardBinding2
import app.binding.TextStatusBinding
import app.caldavel.CaldaVelViewModel
import app.cart.model.CartItem
import com.dorritor.ja.catalogue.R
import recyclerbinding.AdapterItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** The added-to-cart dialog's header: the cart's count and totals that the view model holds. */
class CaldaVelHeaderItem(val viewModel: CaldaVelViewModel) : AdapterItem<PriceBinding>() {

    override fun layoutRes(): Int = R.layout.cell_price_add_to_cart

    /**
     * Any header equals any other header, so a diff keeps the existing header in place and rebinds
     * it.
     */
    override fun isItemSame(other: Item<*>): Boolean = other is CaldaVelHeaderItem

    override fun bind(viewBinding: PriceBinding, position: Int) {
        viewBinding.setItem(viewModel)
    }
}

/**
 * The frequently bought section: the products of the view model's caldaVelItem, side by side under
 * its title. [reload] shows the list that the view model holds now.
 */
class CaldaVelSection(val viewModel: CaldaVelViewModel) : AdapterItem<ListSectionBinding>() {

    /**
     * Created once per section, so every bind reattaches the same adapter and the cards it already
     * holds.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    override fun layoutRes(): Int = R.layout.cell_cart_frequently_bought

    /**
     * The section is likewise matched by type alone: one section per list.
     */
    override fun isItemSame(other: Item<*>): Boolean = other is CaldaVelSection

    override fun bind(viewBinding: ListSectionBinding, position: Int) {
        viewBinding.setTitle(viewModel.caldaVelItem.title)
        viewBinding.setItems(viewModel)
        // A fresh horizontal layout manager is set on each bind; the cards sit in one row that
        // scrolls sideways.
        viewBinding.recyclerView.layoutManager =
            LinearLayoutManager(viewBinding.recyclerView.context, RecyclerView.HORIZONTAL, false)
        viewBinding.recyclerView.adapter = adapter
    }

    fun reload() {
        // Builds new cards from the list the view model holds now; an empty list leaves the row
        // with no cards.
        adapter.update(viewModel.caldaVelItem.items.map { CaldaVelProductItem(it, viewModel) })
        // Rebinds the section itself, so its title is also reread from caldaVelItem.
        notifyChanged()
    }
}

/** One product card of the frequently bought section. */
class CaldaVelProductItem(val item: CartItem, val viewModel: CaldaVelViewModel) : AdapterItem<ProductCardBinding2>() {

    override fun layoutRes(): Int = R.layout.cell_cart_frequently_bought_item

    /**
     * Two cards are the same product when their productIds match, even if other fields differ.
     */
    override fun isItemSame(other: Item<*>): Boolean = other is CaldaVelProductItem && other.item.productId == item.productId

    override fun bind(viewBinding: ProductCardBinding2, position: Int) {
        viewBinding.setChips(viewModel)
        // Chips come from the shared view model, while the flag data comes from this card's own
        // CartItem.
        viewBinding.setFlagModel(item)
    }
}

/** One line of the flower section's purchase restrictions; an [enabled] line opens the shipping information. */
class FlowerRestrictionItem(
    val text: String,
    val enabled: Boolean,
    val viewModel: CaldaVelViewModel
) : AdapterItem<TextStatusBinding>() {

    override fun layoutRes(): Int = R.layout.cell_flower_add_to_cart_description_item

    /**
     * Lines are told apart by text alone, so two lines with equal text count as one item whatever
     * their enabled state.
     */
    override fun isItemSame(other: Item<*>): Boolean = other is FlowerRestrictionItem && other.text == text

    override fun bind(viewBinding: TextStatusBinding, position: Int) {
        viewBinding.setText(text)
        viewBinding.setEnabled(enabled)
        viewBinding.setItem(viewModel)
    }
}
