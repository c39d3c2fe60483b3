/*
 * A data-free separator row for the bank list, using its own layout; every instance equals any
 * other.
 */
package app.bank.registration

import androidx.databinding.ViewDataBinding
import app.databinding.PlainBaseBinding2
import com.dorritor.ja.catalogue.R
import ro.AdapterItem
import com.xwray.groupie.Item

/**
 * Separator cell item
 */
internal class BankSelectionSeparatorCellItem : AdapterItem() {

    override fun getLayoutRes() = R.layout.lib_payment_cell_bank_selection_separator

    override fun isEqualTo(other: Item<*>) = other is BankSelectionSeparatorCellItem

    override fun bind(binding: ViewDataBinding, position: Int) {
        // Only the binding's type is checked here; the row has no data to bind.
        val bankSelectionBinding = binding as PlainBaseBinding2
    }
}
