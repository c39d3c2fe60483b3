package search.filter

import androidx.databinding.k_2
import androidx.databinding.n_2
import app.binding.SizeInfoBinding
import app.view.applyEnabledState

internal class SubcategoryTextListener2(
  holder: n_2,
  private val owner: TaxonomyFilterCell,
) : androidx.databinding.Observable.OnPropertyChangedCallback() {
  private val holder: k_2?
  init {
    this.holder = holder
  }
  /**
   * Pushes the observed holder's value into the additional-subcategory spinner on every property
   * change, whatever the id.
   */
  override fun onPropertyChanged(sender: k_2, propertyId: Int) {
    // Only n_2 senders carry the value read below, so any other observable is rejected at once.
    if (sender !is n_2) {
      throw IllegalStateException(
        "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder"
      )
    }
    val model = sender as n_2
    val binding: SizeInfoBinding = owner.contentBinding
    binding.label5.applyEnabledState(model.get())
  }
}
