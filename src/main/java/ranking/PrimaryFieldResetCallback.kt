/*
 * Data-binding callback that clears subcategoryId in the fragment's productFilters on every change
 * of the observed field; nothing happens while productFilters is null.
 */
package ranking

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * Сбрасывает subcategoryId в фильтрах при изменении
 * наблюдаемого поля.
 */
class PrimaryFieldResetCallback(
    private val holder: ObservableField<*>,
    private val fragment: ProductListFragment
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        when {
            // Any ObservableField sender passes, whether or not it is holder; any other Observable
            // throws, and holder only feeds that message.
            sender !is ObservableField<*> ->
                throw IllegalStateException(
                  "onPropertyChanged called with sender: " +
                  "${sender.javaClass.simpleName} " +
                  "which is not holder of listener: $holder"
                )

            else -> fragment.productFilters?.subcategoryId = null
        }
    }
}
