/*
 * Refreshes the owner's products whenever the watched field changes to a non-null SelectedFilter,
 * and a sender that is not an ObservableField throws.
 */
package app.productlist

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import common.SelectedFilter

class SelectedPropertyListener(holder: ObservableField<*>, private val owner: SearchViewModel) : Observable.OnPropertyChangedCallback() {
    private val holder: Observable = holder

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender !is ObservableField<*>) {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder")
        }
        (sender.get() as SelectedFilter?)?.let {
            owner.refreshProducts(false, false)
        }
    }
}
