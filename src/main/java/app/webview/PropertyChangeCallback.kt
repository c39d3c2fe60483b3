package app.webview

import androidx.databinding.k_2
import androidx.databinding.o_2

class PropertyChangeCallback(
    private val observable: o_2<*>,
    private val webFragment: WebFragment,
) : androidx.databinding.Observable.OnPropertyChangedCallback() {
    /**
     * Fails fast if the sender is not an o_2 holder, since the cast below depends on it.
     */
    override fun onPropertyChanged(sender: k_2, i: Int) {
        val isHolder = sender is o_2<*>
        check(isHolder) {
            "onPropertyChanged called with sender: ${sender.javaClass.simpleName}" +
                    " which is not holder of listener: $observable"
        }
        @Suppress("UNCHECKED_CAST")
        val json = (sender as o_2<String>).get()
        // The holder's current string value is passed to the fragment as cookies on every change.
        webFragment.setCookies(json)
    }
}
