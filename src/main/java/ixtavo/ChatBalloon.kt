/*
 * Wraps one Balloon and the TextView it displays. Factory.create builds both, and showUnderView
 * rewrites the text and both listeners before each show, so the latest call's actions are the ones
 * that run.
 */
package ixtavo

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

/**
 * The chat icon's speech balloon on the product list tabs: shows a page's message under the icon;
 * a tap on it runs the click action and dismisses it, and its dismissal runs the dismiss action.
 */
class ChatBalloon(private val balloon: Balloon, private val messageView: TextView) {

    fun showUnderView(anchor: View, message: String, onClick: () -> Unit, onDismiss: () -> Unit) {
        messageView.text = message
        // A tap runs onClick and then dismisses the balloon, which also runs onDismiss, so both
        // actions fire on a tap.
        balloon.setOnBalloonClickListener { onClick(); balloon.dismiss() }
        balloon.setOnBalloonDismissListener { onDismiss() }
        // A detached anchor gets nothing shown, though the text and listeners are already set.
        if (anchor.isAttachedToWindow) balloon.showAlignBottom(anchor, 0, 0)
    }

    fun dismiss() = balloon.dismiss()

    /**
     * Dismisses a shown balloon when its anchor ([view]) is laid out again (as when the bottom
     * navigation moves it); true when it did.
     */
    fun dismissOnBottomNavigationToLayoutChange(view: View): Boolean {
        // Returns false when nothing was showing, so the caller can tell whether anything changed.
        if (!balloon.isShowing) return false
        balloon.dismiss()
        return true
    }

    object Factory {
        /** A balloon that lives as long as [lifecycleOwner]; a negative [hideDelay] keeps it until dismissed. */
        fun create(context: Context, lifecycleOwner: LifecycleOwner, hideDelay: Long): ChatBalloon {
            val messageView = TextView(context).apply {
                // 12 dp in pixels: on a screen with density 2.0 the padding is 24 px.
                val padding = (12 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
            val builder = Balloon.Builder(context)
                .setLayout(messageView)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setLifecycleOwner(lifecycleOwner)
            if (hideDelay >= 0) builder.setAutoDismissDuration(hideDelay)
            return ChatBalloon(builder.build(), messageView)
        }
    }
}
