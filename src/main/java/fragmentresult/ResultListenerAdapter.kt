/*
 * Ignores both the request key and the bundle, so every result delivered to this listener triggers
 * the same action, once per delivery.
 */
package fragmentresult

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Runs [action] when a fragment result arrives under the registered key; the result bundle is not
 * read. [id] tells the registering sites apart.
 */
class ResultListenerAdapter(val id: Int, private val action: () -> Unit) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        action()
    }
}
