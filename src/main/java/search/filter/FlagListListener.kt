/*
 * Sends the flag list held in an observable field to the section's price summary each time the
 * field changes, after checking that the sender is an ObservableField.
 */
package search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.SingleTextBinding2
import app.catalogue.model.ProductAggregations2.Flag

class FlagListListener(holder: ObservableField<*>, private val binder: FilterSectionItem, private val property: SingleTextBinding2)
    : Observable.OnPropertyChangedCallback() {
    
    private val holder: Observable = holder
    
    override fun onPropertyChanged(sender: Observable, property: Int) {
        check(sender is ObservableField<*>) {
            "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder"
        }
        // The value must be a non-null list, or the cast throws. this.property is the
        // constructor's binding, because the callback's Int id shadows the name.
        binder.bindPriceSummary(this.property, sender.get() as List<Flag>)
    }
}
