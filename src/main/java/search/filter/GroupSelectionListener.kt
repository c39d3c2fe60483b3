/*
 * Watches an observable field that holds a store. When the field changes to a non-null store, that
 * store is pushed to the view model's header subject and saved as its header info. A null value is
 * ignored.
 */
package search.filter

import app.catalogue.model.ProductAggregations2

internal class GroupSelectionListener(
    private val holder: androidx.databinding.Observable,
    private val owner: SingleFilterFragment
) : androidx.databinding.Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
        // A sender that is not an ObservableField throws IllegalStateException.
        check(sender is androidx.databinding.ObservableField<*>) {
            "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder"
        }
        (sender.get() as ProductAggregations2.Store2?)?.let { store: ProductAggregations2.Store2 ->
            this.owner.searchFilterViewModel.headerSubject.onNext(store)
            this.owner.searchFilterViewModel.headerInfo = store
        }
    }
}
