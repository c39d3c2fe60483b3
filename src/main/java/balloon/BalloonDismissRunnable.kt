package balloon

import com.skydoves.balloon.Balloon

/**
 * [BalloonDismissRunnable] is a runnable that dismisses the given balloon.
 */
internal class BalloonDismissRunnable(val balloon: Balloon) : Runnable {
    /**
     * Calls balloon.dismiss() on whichever thread or handler runs this.
     */
    override fun run() {
        balloon.dismiss()
    }
}
