/*
 * Shows one credit card in a selectable migration list with a click listener, a card style taken
 * from its brand and a selected state.
 */
package payment

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.databinding.SelectableCardBinding
import app.forms.CardBrand
import app.payment.CreditCardDetail
import app.ui.listeners.TapListener
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import java.util.Locale

internal class MigrationCardItem(
    @JvmField val card: CreditCardDetail,
    @JvmField val viewModel: CardListViewModel
) : BindableItem<ViewDataBinding>() {
    companion object {
        const val DEFAULT_SPAN = 0
    }

    /**
     * Always true, so every bound card is shown as selected.
     */
    private val clickable: Boolean = true

    @LayoutRes
    override fun getLayout(): Int = R.layout.lib_payment_cell_migration_card_list

    override fun isSameAs(other: Item<*>): Boolean {
        // Two items are the same when number, holder and variant all match, even if other card
        // fields differ.
        return other is MigrationCardItem &&
            other.card.number == card.number &&
            other.card.holder == card.holder &&
            other.card.variant == card.variant
    }

    override fun bind(binding: ViewDataBinding, index: Int) {
        (binding as SelectableCardBinding).apply {
            // The listener is replaced on every bind, so a recycled view gets a listener for its
            // current item.
            root.setOnClickListener(TapListener(this@MigrationCardItem, 5))
            this.card = this@MigrationCardItem.card
            this.viewModel = this@MigrationCardItem.viewModel
            setSelected(clickable)
            // The variant is upper-cased with the default locale before the brand lookup. A null
            // variant passes null to fromName.
            setCardStyle(CardBrand.fromName(this@MigrationCardItem.card.variant?.uppercase(Locale.getDefault())))
        }
    }
}
