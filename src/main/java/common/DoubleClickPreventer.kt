/*
 * Keeps one flag that start sets and the returned Disposable clears; accept lets every click
 * through while the flag is off and otherwise asks DoubleClickGuard.
 */
package common

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ui.DoubleClickGuard
import javax.inject.Inject

/**
 * Lets a screen's click streams drop double taps while it is started: between [start] and the
 * disposal of what it returns, a click within [DoubleClickGuard]'s window of the last one is dropped.
 */
class DoubleClickPreventer @Inject constructor() {

    /**
     * Read by accept and written by start and the disposal, which may run on different threads.
     */
    @Volatile
    private var active = false

    fun start(): Disposable {
        active = true
        return Disposables.fromAction { active = false }
    }

    /** Whether a click arriving now passes. */
    fun accept(): Boolean = !active || !DoubleClickGuard.isDoubleClick()
}
