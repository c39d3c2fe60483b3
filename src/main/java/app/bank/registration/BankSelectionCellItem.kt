/*
 * A list row for one bank that inflates the bank-selection cell layout and hands the bank, the
 * listener view model and the selected flag to its binding. Two rows count as equal only when both
 * the bank and the selected flag match; the listener is not compared.
 */
package app.bank.registration

import androidx.databinding.ViewDataBinding
import app.domain.BankInfo
import app.bank.registration.BankSearchViewModel as BankSelectionListener
import app.databinding.PaymentBaseBinding2
import com.dorritor.ja.catalogue.R
import ro.AdapterItem
import com.xwray.groupie.Item

/**
 * Bank selection cell item for the list
 */
internal class BankSelectionCellItem(
    @JvmField val bank: BankInfo,
    @JvmField val bankSelectionListener: BankSelectionListener,
    @JvmField val isSelected: Boolean) : AdapterItem() {

    override fun getLayoutRes() = R.layout.lib_payment_cell_bank_selection

    override fun isEqualTo(other: Item<*>): Boolean {
        return other is BankSelectionCellItem && other.bank == bank && other.isSelected == isSelected
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        // The cast throws ClassCastException if the layout's binding is of another type.
        val bankSelectionBinding = binding as PaymentBaseBinding2
        bankSelectionBinding.cardData = bank
        bankSelectionBinding.viewModel = bankSelectionListener
        bankSelectionBinding.selected = isSelected
    }
}
