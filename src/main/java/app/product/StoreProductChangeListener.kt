/*
 * Keeps a StoreListProductViewModel's selected colour, size and pld names in step with an
 * observable SKU. On each change it copies names into the view model, blanks hidden size and pld
 * values, and recomputes the two flags from whether a size or pld is selected. Any sender that is
 * not an ObservableField throws.
 */
package app.product

import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel
import store.product.StoreProductSku
import androidx.databinding.Observable
import androidx.databinding.ObservableField

class StoreProductChangeListener(
    holder: ObservableField<*>,
    val viewModel: StoreListProductViewModel
) : androidx.databinding.Observable.OnPropertyChangedCallback()  {
    /**
     * Used only in the exception message.
     */
    val holder: Observable = holder

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender is ObservableField<*>) {
            // The field's value must be a StoreProductSku or null, or this cast throws.
            val skuBinding = sender.get() as StoreProductSku?

            // never assigned here and not read; the colour and size names are set directly
            lateinit var storeProduct: String

            with(viewModel) {
                // A null SKU, colour, size or pld leaves the previous selection unchanged.
                skuBinding?.color?.run {
                    selectedColor.set(name)
                }
                skuBinding?.size?.run {
                    // Only hidden == false shows the name, so a null hidden clears the size just
                    // as true does.
                    if (hidden == false) {
                        selectedSize.set(name)
                    } else {
                        selectedSize.set("")
                    }
                }
                (sender.get() as StoreProductSku?)?.pld?.run pld@{
                    if (hidden == false) {
                        selectedPld.set(name)
                    } else {
                        selectedPld.set("")
                    }
                }
                // Each flag is true when its selection is null or empty. Example: a hidden size
                // sets selectedSize to "", which makes detectSelectionSufficient true.
                detectSelectionSufficient.set(selectedSize.get().isNullOrEmpty())
                detectPldSelectionSufficient.set(selectedPld.get().isNullOrEmpty())
            }
        } else { // this should NEVER happen
            // Thrown for any sender that is not an ObservableField.
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName} " +
                        "which is not holder of listener: $holder")
        }
    }
}
