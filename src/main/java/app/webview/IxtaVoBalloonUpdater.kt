/*
 * Reacts to each tooltip event by replacing the fragment's balloon. Unless the fragment is
 * dismissed, it dismisses and destroys any existing balloon, creates a new one with the event's
 * hide delay if a context is available, and shows it on the IxtaVo button with the event's text
 * and show delay.
 */
package app.webview

import app.balloon.IxtaVoBalloon
import app.jsbridge.TooltipEvent

class IxtaVoBalloonUpdater(
    private val fragment: WebFragment
) : (TooltipEvent) -> Unit {
    override fun invoke(it: TooltipEvent) {
        if (!fragment.dismissed) {
            fragment.pendingBalloon?.let { pendingBalloon ->
                pendingBalloon.balloon.dismiss()
                pendingBalloon.balloon.onDestroy(pendingBalloon.lifecycleOwner)
            }
            fragment.pendingBalloon = null
            fragment.pendingBalloon = fragment.context?.let { context ->
                IxtaVoBalloon.create(context, fragment.R1(), it.hideDelay)
            }
            fragment.pendingBalloon?.show(
                iconHolder = fragment.binding.ixtaVoLayout.ixtaVoButton,
                message = it.text,
                loadingAction = fragment::showLoading,
                hideProgressAction = fragment::hideLoading,
                showBalloonDelay = it.showDelay
            )

            // Logged on every non-dismissed event, including when no context was available and no
            // balloon was shown.
            fragment.firebaseAnalyticsManager.logIxtaVoBubbleShown()
        }
    }
}
