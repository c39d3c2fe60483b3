package app.flutter

import androidx.databinding.k_2
import androidx.databinding.n_2

class BooleanPropertyListener(private val holder: n_2,
	private val parts: (Boolean?) -> Unit) : k_2.a_2() {
	/**
	 * Forwards the observable boolean's value to the callback; any other sender type means the
	 * listener was attached to the wrong observable.
	 */
	override fun d(propertyId: Int, sender: k_2) {
		if (sender is n_2) {
			parts.invoke(sender.b)
		} else {
			// Failing loudly surfaces a listener registered on a non-boolean observable instead of
			// silently ignoring it.
			throw IllegalStateException("onPropertyChanged called with " +
				"sender: ${sender.javaClass.simpleName} which is not " +
				"holder of listener: $holder")
		}
	}
}
