package app.webview
import androidx.databinding.Observable
import androidx.databinding.ObservableField


class PropertyChangeCallback(
    private val observable: ObservableField<*>,
    private val webFragment: WebFragment,
) : androidx.databinding.Observable.OnPropertyChangedCallback() {
    /**
     * Fails fast if the sender is not an ObservableField holder, since the cast below depends on it.
     */
    override fun onPropertyChanged(sender: Observable, i: Int) {
        val isHolder = sender is ObservableField<*>
        check(isHolder) {
            "onPropertyChanged called with sender: ${sender.javaClass.simpleName}" +
                    " which is not holder of listener: $observable"
        }
        @Suppress("UNCHECKED_CAST")
        val json = (sender as ObservableField<String>).get()
        // The holder's current string value is passed to the fragment as cookies on every change.
        webFragment.setCookies(json)
    }
}
