/*
 * Sends the color list held in an observable field to a filter section's color summary each time
 * that field changes; the section and the binding it fills are fixed when the callback is built.
 */
package search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.SingleTextBinding2
import app.catalogue.model.ProductAggregations2.Color2

class CategoryFilterListener(holder: ObservableField<*>, private val binder: FilterSectionItem, private val property: SingleTextBinding2)
    : Observable.OnPropertyChangedCallback() {
    
    private val holder: Observable = holder
    
    override fun onPropertyChanged(sender: Observable, property: Int) {
        check(sender is ObservableField<*>) {
            "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder"
        }
        // The field must hold a non-null list here, or the cast throws. The callback's Int id is
        // shadowed, so this.property is the constructor's binding.
        val colors = sender.get() as List<Color2>
        binder.bindColorSummary(this.property, colors)
    }
}
