// Stand-in for the crash-process initializer of the Hyperion debug menu's crash plugin (a debug tool that the
// registries don't serve), under its renamed name: the app's HyperionCrashProcessContentProvider calls it once per
// process. Without the debug menu there is no crash screen to hook up, so initializing sets nothing up.
package app.startup

import android.content.Context

object ProcessInitializer {
    fun initialize(context: Context) {
    }
}
