/*
 * run switches on kind: 29 casts target and argument and runs a ShowImageRunnable on the calling
 * thread, and any other kind does nothing.
 */
package tasks

import app.binding.HomeVideoBinding
import app.home.banner.ShowImageRunnable

/**
 * Runnables that share one class, told apart by [kind]: 29 shows a banner cell's still image
 * ([target] the cell's binding, [argument] the image URL).
 */
class IndexedRunnable(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            29 -> ShowImageRunnable(target as HomeVideoBinding, argument as String?).run()
        }
    }
}
