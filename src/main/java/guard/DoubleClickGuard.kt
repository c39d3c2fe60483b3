/*
 * Every method acts at once, and channels is the only state kept. isBlocked and isDoubleClick both
 * return ui.DoubleClickGuard.isDoubleClick(), so either name gives the same answer for a tap.
 */
package guard

import android.util.Log
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's one tap guard ([ui.DoubleClickGuard]) under the names the bindings use, with the
 * fragment injection check, the consent screens' exception log and the channels registered by
 * the Flutter screens.
 */
object DoubleClickGuard {

    /**
     * A concurrent map, so register may be called from any thread; keys are channel names and
     * values are the last handler registered.
     */
    private val channels = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun isBlocked(): Boolean = ui.DoubleClickGuard.isDoubleClick()

    @JvmStatic
    fun isDoubleClick(): Boolean = ui.DoubleClickGuard.isDoubleClick()

    /** Injects [fragment]; throws IllegalArgumentException when its activity has no injector for it. */
    @JvmStatic
    fun guard(fragment: Fragment) {
        AndroidSupportInjection.inject(fragment)
    }

    /** Keeps the handler under its channel name; a later one for the same name replaces it. */
    @JvmStatic
    fun register(channel: Pair<String, Any>) {
        channels[channel.first] = channel.second
    }

    /** Logs [message] followed by the exception's message at [level] under [tag]. */
    @JvmStatic
    fun logException(e: Throwable, message: StringBuilder, tag: String, level: Int) {
        // Appends to the caller's builder, which is changed in place; a null exception message
        // adds the text null.
        message.append(e.message)
        Log.println(level, tag, message.toString())
    }
}
