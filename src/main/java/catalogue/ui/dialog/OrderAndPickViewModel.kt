/*
 * Holds the order-and-pick sheet's display state as data-binding observables, along with two
 * click-event subjects that the sheet subscribes to.
 */
package catalogue.ui.dialog

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.catalogue.StringResolver
import app.events.Signal as ClickEvent
import subjects.StateSubject

class OrderAndPickViewModel(val resource: StringResolver) : ViewModel() {
    /**
     * Starts true; the sheet overwrites it only when its login argument exists.
     */
    val loading: ObservableBoolean = ObservableBoolean(true)
    val storeNameText = ObservableField<String>("")
    val orderIdText = ObservableField<String>("")
    val pickupDueDateText = ObservableField<String>("")

    val primaryActions = StateSubject<ClickEvent>()
    val secondaryActions = StateSubject<ClickEvent>()

}
