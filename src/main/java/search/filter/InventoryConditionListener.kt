package search.filter

import androidx.databinding.k_2
import androidx.databinding.o_2
import app.catalogue.model.ProductAggregations2

class InventoryConditionListener(observable: o_2<*>, private val owner: SingleFilterFragment) : androidx.databinding.Observable.OnPropertyChangedCallback() {
    private val observable: k_2 = observable

    /**
     * A null condition is ignored. Otherwise it is emitted on inventorySubject and then stored in
     * inventoryCondition.
     */
    override fun onPropertyChanged(sender: k_2, i: Int) {
        if (sender is o_2<*>) {
            (sender.get() as ProductAggregations2.InventoryCondition?)?.also {
                owner.searchFilterViewModel.inventorySubject.onNext(it)
                owner.searchFilterViewModel.inventoryCondition = it
            }

        } else {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: ${observable}")
        }
    }
}
