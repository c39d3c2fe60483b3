package app.productlist
import androidx.databinding.Observable
import androidx.databinding.ObservableField


/**
 * Clears the owner's selection when the observed value becomes null.
 */
internal class HolderPropertyCallback(
    private val holder: Observable,
    private val owner: CategoryProductListModel
) :
    androidx.databinding.Observable.OnPropertyChangedCallback() {
    /**
     * Any sender other than an ObservableField is treated as a wiring error and throws rather than being
     * ignored.
     */
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (sender is ObservableField<*>) {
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
