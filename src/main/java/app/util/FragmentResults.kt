/*
 * Sends a Bundle through the Fragment Result API; parentFragmentManager throws
 * IllegalStateException when the fragment isn't attached.
 */
package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands [result] under [requestKey] to the listeners of [fragment]'s parent fragment manager. */
fun postFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}
