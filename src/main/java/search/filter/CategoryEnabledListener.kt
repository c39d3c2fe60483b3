/*
 * Forwards each change of a boolean observable to TaxonomyFilterCell.setCategoryEnabled and throws
 * IllegalStateException for any other sender type; the stored observable appears only in that
 * error message.
 */
package search.filter

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class CategoryEnabledListener(
        private val observable: ObservableBoolean,
        private val cell: TaxonomyFilterCell
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender !is ObservableBoolean) {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
        }
        val enabled = sender.get()
        cell.setCategoryEnabled(enabled)
    }

}
