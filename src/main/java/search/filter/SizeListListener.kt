/*
 * Sends the size list held in an observable field to the section's size summary each time the
 * field changes, after checking that the sender is an ObservableField.
 */
package search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.SingleTextBinding2
import app.catalogue.model.ProductAggregations2.Size

class SizeListListener(holder: ObservableField<*>, private val binder: FilterSectionItem, private val property: SingleTextBinding2)
    : Observable.OnPropertyChangedCallback() {
    
    private val holder: Observable = holder
    
    override fun onPropertyChanged(sender: Observable, property: Int) {
        check(sender is ObservableField<*>) {
            "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder"
        }
        // A null or non-list value makes the cast throw. this.property is the constructor's
        // binding, not the callback's Int id.
        binder.bindSizeSummary(this.property, sender.get() as List<Size>)
    }
}
