/*
 * Wraps a credit card as a selectable row in the payment list and binds it to the card cell layout
 * with the list's view model. Like the bank row, it keeps one selection flag on the card and
 * another on the item. A change to either asks the adapter to redraw this row.
 */
package payment

import androidx.databinding.ViewDataBinding
import app.domain.CreditCard
import app.domain.PaymentMethod
import app.databinding.PaymentStatusBinding
import com.dorritor.ja.catalogue.R

class CardListItem(
  val card: CreditCard,
  val listener: CardListViewModel,
  var selected: Boolean

) : BaseCardItem() {

  /**
   * The card flag takes z and the item flag takes its opposite. For example, z = false leaves
   * card.selected false and selected true.
   */
  override fun setEnabled(z: Boolean) {
    val d1 = card
    if (z) {
      d1.selected = true
      selected = false
    } else {
      d1.selected = false
      selected = true
    }
    adapter?.notifyItem(this, 0)
  }

  /** The card's registered id, as the list selects it. */
  val cardId: String get() = card.cardId.orEmpty()

  override fun getName(): String = card.bankName ?: ""

  override fun getLayoutId(): Int = R.layout.lib_payment_cell_card_list

  override fun getAccount(): PaymentMethod = card

  /**
   * Compares number, holder name and brand display name. The bank name and the selection flags are
   * not checked.
   */
  override fun isSameContent(other: ListItem): Boolean =
    other is CardListItem && other.card.number == card.number &&
      other.card.holderName == card.holderName && other.card.cardBrand.displayName == card.cardBrand.displayName

  override fun bind(binding: ViewDataBinding, pos: Int) {
      (binding as PaymentStatusBinding).apply {
      setPayModel(card)
      setStatusModel(listener)
      // The item's selected flag is what drives the loading state in this binding.
      this.setLoading(selected)
    }
  }
}
