/*
 * A list item for the payment screen whose cellType picks both a layout and the binding that
 * receives the shared CardListViewModel. The two when blocks must stay in step, because bind casts
 * to each layout's binding class and a mismatch throws ClassCastException.
 */
package payment

import androidx.databinding.ViewDataBinding
import app.databinding.ContentBaseBinding
import app.databinding.MigrationBaseBinding
import app.databinding.PaymentBaseBinding
import app.databinding.PaymentItemBinding
import app.databinding.SingleModelBinding
import com.dorritor.ja.catalogue.R
import viewmodel.AdapterItem
import com.xwray.groupie.Item

class PaymentCellItem(
    val viewModel: CardListViewModel,
    val cellType: Int
) : AdapterItem() {

    /**
     * Any cellType outside 0 to 3, such as 4, falls through to the migration title layout.
     */
    final override val layoutId: Int
        get() = when (cellType) {
            0 -> R.layout.lib_payment_cell_migration_description
            1 -> R.layout.lib_payment_cell_new_card
            2 -> R.layout.lib_payment_cell_usage_limit
            3 -> R.layout.lib_payment_cell_migration_button
            else -> R.layout.lib_payment_cell_migration_title
        }

    /**
     * Matching compares only classes, so every PaymentCellItem matches every other one, whatever
     * its cellType.
     */
    final override fun matches(other: Item<*>) = other::class.java == javaClass

    final override fun bind(binding: ViewDataBinding, pos: Int) {
        when (cellType) {
            0 -> (binding as PaymentItemBinding).setItemData(viewModel)
            1 -> (binding as ContentBaseBinding).run { this.viewModel = this@PaymentCellItem.viewModel }
            2 -> (binding as SingleModelBinding).run { model = viewModel }
            3 -> (binding as PaymentBaseBinding).run { item = viewModel }
            else -> (binding as MigrationBaseBinding).setViewModel(viewModel)
        }
    }
}
