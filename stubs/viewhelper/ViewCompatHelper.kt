// AndroidX core's OneShotPreDrawListener.add (androidx.core.view) under the renamed name viewhelper.ViewCompatHelper;
// hands on to it: the action runs once, just before the view next draws.
package viewhelper

import android.view.View
import androidx.core.view.OneShotPreDrawListener

object ViewCompatHelper {
    fun addPreDrawAction(view: View, action: Runnable): OneShotPreDrawListener = OneShotPreDrawListener.add(view, action)
}
