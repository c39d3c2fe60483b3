/*
 * Mirrors a boolean observable onto the cell's fourth content label through applyEnabledState and
 * rejects any sender that is not an ObservableBoolean with IllegalStateException.
 */
package search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import app.view.applyEnabledState

class SubcategoryTextListener(
        private val observable: ObservableBoolean,
        private val cell: TaxonomyFilterCell
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender !is ObservableBoolean) {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
        }
        // contentBinding is lateinit, so this may fire only after the cell's bind has set it,
        // which is where TaxonomyFilterCell registers this listener.
        cell.contentBinding.label4.applyEnabledState(sender.get())
    }

}
