/*
 * Wraps a bank account as a selectable row in a payment card list, binding the account and the
 * list's view model into the bank cell layout. Selection is held in two places, the account's own
 * flag and this item's flag. Changing it asks the adapter, when one is attached, to redraw only
 * this row.
 */
package payment

import logging.Logger2
import androidx.databinding.ViewDataBinding
import app.databinding.CardItemBinding2
import app.domain.BankAccount
import app.domain.PaymentMethod
import com.dorritor.ja.catalogue.R

class BankListItem(
  val bank: BankAccount,
  val listener: CardListViewModel,
  var selected: Boolean

) : BaseCardItem() {

  /**
   * Sets the account's flag to z and the item's flag to the opposite value. For example, z = true
   * gives bank.selected = true and selected = false. Then the row is redrawn.
   */
  override fun setEnabled(z: Boolean) {
    val d1 = bank
    if (z) {
      d1.selected = true
      selected = false
    } else {
      d1.selected = false
      selected = true
    }
    adapter?.notifyItem(this, 0)
  }

  override fun getName(): String = bank.bankName ?: ""

  override fun getLayoutId(): Int = R.layout.lib_payment_cell_bank_list

  override fun getAccount(): PaymentMethod = bank

  override fun bind(binding: ViewDataBinding, pos: Int) {
    // The cast throws a ClassCastException if the binding is not a CardItemBinding2.
    val s1 = binding as CardItemBinding2
    Logger2.instance.log("BankContentItem $pos : $bank")
    s1.setCardData(bank)
    s1.setViewModel(listener)
    s1.setSelected(selected)
    s1.executePendingBindings()
  }

  /**
   * Rows count as the same content when number, bank code and brand display name match, so a
   * change to the selection flags alone is not treated as new content.
   */
  override fun isSameContent(other: ListItem): Boolean =
      other is BankListItem && other.bank.number == bank.number &&
        other.bank.bankCode == bank.bankCode && other.bank.cardBrand.displayName == bank.cardBrand.displayName
}
