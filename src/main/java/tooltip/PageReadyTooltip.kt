/*
 * Checks the lifecycle's state once, then either acts, gives up, or leaves an observer that
 * removes itself on start or on destroy.
 */
package tooltip

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Closes a tooltip only while its page is shown: the close action runs at once when the lifecycle
 * is at least started, else when it next starts, and never once it is destroyed.
 */
object PageReadyTooltip {

    fun dismiss(lifecycle: Lifecycle, action: () -> Unit) {
        val state = lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            action()
            return
        }
        // A destroyed lifecycle never starts again, so an observer would only wait forever.
        if (state == Lifecycle.State.DESTROYED) return
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // It is removed before acting, so a later restart does not run the action a second
                // time.
                lifecycle.removeObserver(this)
                action()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
            }
        })
    }
}
