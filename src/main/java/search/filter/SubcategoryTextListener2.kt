/*
 * Copies the value of an ObservableBoolean onto the enabled state of label5 in the owner's content
 * binding each time that value changes.
 */
package search.filter

import app.binding.SizeInfoBinding
import app.view.applyEnabledState
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

internal class SubcategoryTextListener2(
  holder: ObservableBoolean,
  private val owner: TaxonomyFilterCell,
) : androidx.databinding.Observable.OnPropertyChangedCallback() {
  /**
   * Kept only so the exception below can name the expected source; the value itself is read from
   * the sender.
   */
  private val holder: Observable?
  init {
    this.holder = holder
  }
  override fun onPropertyChanged(sender: Observable, propertyId: Int) {
    // Only ObservableBoolean senders carry the value read below, so any other observable is rejected at once.
    if (sender !is ObservableBoolean) {
      throw IllegalStateException(
        "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder"
      )
    }
    val model = sender as ObservableBoolean
    // Read on every change rather than cached, so whatever binding the owner holds at that moment
    // is updated.
    val binding: SizeInfoBinding = owner.contentBinding
    binding.label5.applyEnabledState(model.get())
  }
}
