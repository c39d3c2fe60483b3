/*
 * Clears the fragment's filter price range whenever an observed ObservableBoolean changes, and
 * throws IllegalStateException when the change comes from any other Observable type.
 */
package ranking

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class ProductListBindingCallback(
        private val bindingHolder: ObservableBoolean,
        private val fragment: ProductListFragment
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        (sender as? ObservableBoolean)
                ?: error("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $bindingHolder")

        fragment.filters?.priceRange = null
    }
}
