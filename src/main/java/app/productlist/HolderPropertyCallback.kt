package app.productlist

import androidx.databinding.k_2
import androidx.databinding.o_2

/**
 * Clears the owner's selection when the observed value becomes null.
 */
internal class HolderPropertyCallback(
    private val holder: k_2,
    private val owner: CategoryProductListModel
) :
    androidx.databinding.Observable.OnPropertyChangedCallback() {
    /**
     * Any sender other than an o_2 is treated as a wiring error and throws rather than being
     * ignored.
     */
    override fun onPropertyChanged(sender: k_2, propertyId: Int) {
        if (sender is o_2<*>) {
            val category = sender.get()

            // A null value clears both the sub-selection and the selection, sub-selection first; a
            // non-null value leaves them unchanged.
            if (category == null) {
                owner.taxonomyPath.additionalSubcategoryId = null
                owner.taxonomyPath.additionalSubcategoryName = null
            }
        } else {
            throw IllegalStateException(
                "onPropertyChanged called with sender: " +
                        "${sender.javaClass.simpleName} which is not holder of listener: $holder"
            )
        }
    }
}
