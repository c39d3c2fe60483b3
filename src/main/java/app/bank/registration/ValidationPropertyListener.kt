/*
 * Refilters the banks whenever the observed search field changes, and sets isEmpty to true exactly
 * when the query holds text.
 */
package app.bank.registration

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class ValidationPropertyListener(private val observable: ObservableField<String>, private val selectionViewModel: BankSearchViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // Any sender other than an ObservableField throws IllegalStateException naming the field
        // this listener watches.
        if (sender !is ObservableField<*>) {
            throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
        }
        selectionViewModel.run {
            BankSearchViewModel.filterBanks(this)
            isEmpty.set(searchQuery.get().isNullOrEmpty().not())
        }
    }
}
