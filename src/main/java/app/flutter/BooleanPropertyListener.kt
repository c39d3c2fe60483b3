/*
 * Data-binding callback that passes the current value of whichever ObservableBoolean fired to the
 * parts lambda; holder appears only in the error message.
 */
package app.flutter
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean


class BooleanPropertyListener(private val holder: ObservableBoolean,
	private val parts: (Boolean?) -> Unit) : androidx.databinding.Observable.OnPropertyChangedCallback() {
	override fun onPropertyChanged(sender: Observable, propertyId: Int) {
		if (sender is ObservableBoolean) {
			parts.invoke(sender.get())
		} else {
			// The callback checks only the sender's type, not that it is holder, so any other
			// Observable type fails loudly here.
			throw IllegalStateException("onPropertyChanged called with " +
				"sender: ${sender.javaClass.simpleName} which is not " +
				"holder of listener: $holder")
		}
	}
}
