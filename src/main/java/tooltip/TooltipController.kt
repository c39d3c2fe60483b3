/*
 * Fills the balloon's first text view, sets its listeners, then posts the show to the main looper
 * after the option's delay. When the post fires, the page and the anchor are checked again, and
 * the arrow side picks which showAlign call places the balloon.
 */
package tooltip

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import jsbridge.IqTooltipEvent

/**
 * Shows one balloon tooltip next to an anchor view, on the side its arrow points from, while the owner's lifecycle
 * is started.
 */
class TooltipController(val lifecycleOwner: LifecycleOwner, val balloon: Balloon, private val arrowOrientation: ArrowOrientation) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Shows [text] in the balloon after the option's delay, unless the option hides it: a tap on the balloon runs
     * [onClick], its dismissal [onDismiss], and [onShown] runs once it is shown.
     */
    fun show(anchor: View, text: String, onClick: () -> Unit, onDismiss: () -> Unit, displayOption: IqTooltipEvent.DisplayOption, onShown: () -> Unit) {
        // A hidden option returns before anything changes, so the text and listeners from an
        // earlier show stay.
        if (!displayOption.visible) return
        firstTextView(balloon.getContentView())?.text = text
        balloon.setOnBalloonClickListener { onClick() }
        balloon.setOnBalloonDismissListener { onDismiss() }
        // A negative delay is raised to 0, so -200 ms posts the show at once.
        handler.postDelayed({
            // The delay can outlast the page: a stopped owner or a detached anchor skips the show,
            // and onShown then never runs.
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && anchor.isAttachedToWindow) {
                // The balloon sits opposite its arrow: an arrow at the bottom puts it above the
                // anchor, and one at the start puts it to the right.
                when (arrowOrientation) {
                    ArrowOrientation.BOTTOM -> balloon.showAlignTop(anchor)
                    ArrowOrientation.TOP -> balloon.showAlignBottom(anchor)
                    ArrowOrientation.START -> balloon.showAlignRight(anchor)
                    ArrowOrientation.END -> balloon.showAlignLeft(anchor)
                }
                onShown()
            }
        }, displayOption.delayMillis.coerceAtLeast(0))
    }

    /**
     * Searches depth-first in child order; a Button counts because it is a TextView, and with no
     * match the text is not set.
     */
    private fun firstTextView(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstTextView(view.getChildAt(it)) }
        else -> null
    }
}
