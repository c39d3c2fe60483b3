/*
 * Holds only a Listener type, a one-method callback that takes an Int.
 */
package app.dispatch2

/** Owner of the listener that a posted TaskRunnable (kind 0) hands its int value to. */
class JsonUtils {

    /** Receives the value posted to it. */
    fun interface Listener {
        fun onValue(value: Int)
    }
}
