/*
 * Recomputes whether registration is enabled each time the observed field changes, without reading
 * the new value.
 */
package app.forms

import androidx.databinding.Observable
import androidx.databinding.ObservableField

class CvvUpdateListener(
    private val holder: ObservableField<String>,
    private val viewModel: RegisterCardViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        (sender as? ObservableField<*>)?.let {
            viewModel.updateRegisterEnabled()
        } ?: throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder")
    }
}
