// AndroidX's ViewCompat API-21 helpers under the renamed name that app.util.DebugLogger calls; hands on to ViewCompat.
package viewcompat

import android.view.View
import androidx.core.view.ViewCompat

object ViewSupport {
    object Api21 {
        fun setTransitionName(view: View, name: String?) = ViewCompat.setTransitionName(view, name)
    }
}
