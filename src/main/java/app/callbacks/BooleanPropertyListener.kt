/*
 * Turns a data-binding property change into a Kotlin callback that receives the new boolean value.
 */
package app.callbacks
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean


class BooleanPropertyListener(
    private val holder: Observable,
    private val callback: (Boolean?) -> Unit
) : androidx.databinding.Observable.OnPropertyChangedCallback() {
    /**
     * Only an ObservableBoolean sender is accepted; its boolean value is passed on.
     */
    override fun onPropertyChanged(sender: Observable, i: Int) {
        // Any other sender type throws IllegalStateException, which names the sender class and the
        // stored holder; holder appears only in this message.
        if (sender !is ObservableBoolean) {
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName} " +
                        "which is not holder of listener: $holder"
            )
        }
        callback(sender.get())
    }
}
