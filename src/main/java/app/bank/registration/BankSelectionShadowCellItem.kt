/*
 * A data-free shadow row for the bank list with a fixed layout; all instances compare equal.
 */
package app.bank.registration

import androidx.databinding.ViewDataBinding
import app.databinding.SimpleBinding
import com.dorritor.ja.catalogue.R
import ro.AdapterItem
import com.xwray.groupie.Item

/**
 * Shadow cell item
 */
internal class BankSelectionShadowCellItem : AdapterItem() {

    override fun getLayoutRes() = R.layout.lib_payment_cell_bank_selection_shadow

    override fun isEqualTo(other: Item<*>) = other is BankSelectionShadowCellItem

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The cast checks the binding type and binds nothing, since the row carries no data.
        val bankSelectionBinding = binding as SimpleBinding
    }
}
