/*
 * Pairs a Balloon with the TextView inside it, so a message can be set on the view and shown
 * later. create builds both, sizes the padding from screen density and ties the balloon to the
 * lifecycle owner. show sets the text, runs the loading callback, then posts the display onto the
 * anchor view's queue.
 */
package app.balloon

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

/**
 * The IQ chat icon's tooltip: a balloon above the icon that shows the page's message after a delay
 * and dismisses itself [hideDelay] ms after it shows. It lives as long as [lifecycleOwner].
 */
class IxtaVoBalloon(
    val balloon: Balloon,
    val lifecycleOwner: LifecycleOwner,
    private val messageView: TextView
) {

    /**
     * Shows [message] over [iconHolder] once [showBalloonDelay] ms have passed: [loadingAction] runs
     * while it waits, [hideProgressAction] once the balloon is up.
     */
    fun show(
        iconHolder: View,
        message: String,
        loadingAction: () -> Unit,
        hideProgressAction: () -> Unit,
        showBalloonDelay: Long
    ) {
        messageView.text = message
        loadingAction()
        // If the anchor has left the window by the time the delay ends, the balloon is skipped,
        // but hideProgressAction still runs, so the loading state is ended either way.
        iconHolder.postDelayed({
            if (iconHolder.isAttachedToWindow) {
                balloon.showAlignTop(iconHolder, 0, 0)
            }
            hideProgressAction()
        }, showBalloonDelay)
    }

    companion object {
        fun create(context: Context, lifecycleOwner: LifecycleOwner, hideDelay: Long): IxtaVoBalloon {
            val messageView = TextView(context).apply {
                // Converts 12 dp to pixels: at density 3.0 this gives 36 px on each side.
                val padding = (12 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
            val balloon = Balloon.Builder(context)
                .setLayout(messageView)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setAutoDismissDuration(hideDelay)
                .setLifecycleOwner(lifecycleOwner)
                .build()
            return IxtaVoBalloon(balloon, lifecycleOwner, messageView)
        }
    }
}
