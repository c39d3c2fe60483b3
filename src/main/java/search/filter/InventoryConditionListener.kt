/*
 * Data-binding callback that forwards each non-null inventory condition from an observed field to
 * the owner's view model. It pushes the condition to inventorySubject and stores it as
 * inventoryCondition. A sender that is not an ObservableField is rejected with an exception.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import androidx.databinding.Observable
import androidx.databinding.ObservableField

class InventoryConditionListener(observable: ObservableField<*>, private val owner: SingleFilterFragment) : androidx.databinding.Observable.OnPropertyChangedCallback() {
    private val observable: Observable = observable

    override fun onPropertyChanged(sender: Observable, i: Int) {
        if (sender is ObservableField<*>) {
            (sender.get() as ProductAggregations2.InventoryCondition?)?.also {
                owner.searchFilterViewModel.inventorySubject.onNext(it)
                owner.searchFilterViewModel.inventoryCondition = it
            }

        } else {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: ${observable}")
        }
    }
}
