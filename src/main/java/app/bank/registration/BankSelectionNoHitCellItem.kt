/*
 * A data-free row shown with the no-hit bank-selection layout; any two instances count as equal.
 */
package app.bank.registration

import androidx.databinding.ViewDataBinding
import app.databinding.SingleRootBaseBinding
import com.dorritor.ja.catalogue.R
import ro.AdapterItem
import com.xwray.groupie.Item

/**
 * No hit Bank selection cell item for the list
 */
internal class BankSelectionNoHitCellItem : AdapterItem() {

    override fun getLayoutRes() = R.layout.lib_payment_cell_bank_selection_no_hit

    override fun isEqualTo(other: Item<*>) = other is BankSelectionNoHitCellItem

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The cast only checks the binding's type; nothing is set on it.
        val bankSelectionBinding = binding as SingleRootBaseBinding
    }
}
