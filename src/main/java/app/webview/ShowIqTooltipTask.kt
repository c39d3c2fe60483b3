/*
 * When invoked, schedules the fragment's showIqIconAfterDelay on the main thread after
 * iconShowDelay milliseconds, then immediately publishes a tooltip event with the bubble flag,
 * text and timings to productSubject.
 */
package app.webview

import android.os.Handler
import android.os.Looper
import app.jsbridge.TooltipEvent

class ShowIqTooltipTask(
    private val fragment: WebFragment,
    private val showTooltip: Boolean,
    private val tooltipText: String,
    private val hideDelay: Long,
    private val showDelay: Long,
    private val iconShowDelay: Long
) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).postDelayed(fragment::showIqIconAfterDelay, iconShowDelay)
        fragment.webViewModel.productSubject.onNext(
            TooltipEvent(showTooltip, tooltipText, hideDelay, showDelay)
        )
    }
}
