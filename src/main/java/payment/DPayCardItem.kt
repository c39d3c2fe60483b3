/*
 * Shows one DPay payment method in a Groupie list, binding the card, the list view model and a
 * hidden flag into an icon-pair layout. setEnabled writes the card's selected flag, stores the
 * opposite in the item and calls notifyChanged so that bind runs again with the new hidden value.
 */
package payment

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.domain.DPayPaymentMethod
import app.domain.PaymentMethod
import app.databinding.IconPairBinding
import logging.Logger2
import com.dorritor.ja.catalogue.R
import com.xwray.groupie.Item

internal class DPayCardItem(

    private val dpayCard: DPayPaymentMethod,
    private val viewModel: CardListViewModel,
    private var selected: Boolean

) : BaseCardItem() {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.lib_payment_cell_dpay_list

    override fun getAccount(): PaymentMethod = dpayCard

    /**
     * A null bank name is shown as an empty string.
     */
    override fun getName(): String = dpayCard.bankName ?: ""

    override fun setEnabled(c: Boolean) {
       // This changes the shared DPayPaymentMethod object, not just this item.
       dpayCard.selected = c
        // Stores the opposite of c, which bind passes to hidden. For example, c = true gives
        // hidden = false.
        selected = !c
        notifyChanged()
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Compares only the class, so any two DPayCardItems count as the same item, whatever card
        // they hold.
        return other::class == DPayCardItem::class
    }
    override fun bind(binding: ViewDataBinding, index: Int) {

        (binding as IconPairBinding).apply {
            Logger2.log("DPayContentItem $index : $dpayCard")
            this.image = dpayCard
            this.product = viewModel
            this.hidden = selected
            // Applies the bindings now, so a recycled view does not show the previous card for a
            // frame.
            executePendingBindings()
        }
    }
}
