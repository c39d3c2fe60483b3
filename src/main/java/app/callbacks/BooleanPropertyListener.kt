package app.callbacks

import androidx.databinding.k_2
import androidx.databinding.n_2

class BooleanPropertyListener(
    private val holder: k_2,
    private val callback: (Boolean?) -> Unit
) : androidx.databinding.Observable.OnPropertyChangedCallback() {
    /**
     * Only an n_2 sender is accepted; its boolean value is passed on.
     */
    override fun onPropertyChanged(sender: k_2, i: Int) {
        if (sender !is n_2) {
            // Any other sender type is treated as a wiring error.
            throw IllegalStateException(
                "onPropertyChanged called with sender: ${sender.javaClass.simpleName} " +
                        "which is not holder of listener: $holder"
            )
        }
        callback(sender.get())
    }
}
