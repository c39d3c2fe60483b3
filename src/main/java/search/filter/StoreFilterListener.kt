/*
 * Passes the nullable category taxonomy held in an observable field to the section each time the
 * field changes. A null value is passed straight through to bindCategory.
 */
package search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.binding.SingleTextBinding2
import app.catalogue.model.ProductAggregations2.Taxonomy

class StoreFilterListener(holder: ObservableField<*>, private val binder: FilterSectionItem, private val property: SingleTextBinding2)
    : Observable.OnPropertyChangedCallback() {
    
    private val holder: Observable = holder
    
    override fun onPropertyChanged(sender: Observable, property: Int) {
        check(sender is ObservableField<*>) {
            "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder"
        }
        // this.property is the constructor's binding, because the callback's Int id shadows the
        // name.
        binder.bindCategory(this.property, sender.get() as Taxonomy?)
    }
}
