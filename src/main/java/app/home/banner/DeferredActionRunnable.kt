/*
 * Runs one of two deferred actions chosen by kind: kind 0 replays a bottom-sheet slide at offset
 * zero for a welcome-coupon dialog's sheet, and any other kind shows a tooltip's balloon against
 * an anchor view, placed by the tooltip's arrow position.
 */
package app.home.banner

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.skydoves.balloon.Balloon
import tooltip.IqTooltip

internal class DeferredActionRunnable(
    private val kind: Int,
    private val target: Any,
    private val param1: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Target and param1 must match the kind, or these casts throw ClassCastException.
                val callback = target as BottomSheetBehavior.BottomSheetCallback
                val fragment = param1 as WelcomeCouponAppealDialog
                val binding = fragment.binding
                // The parent of the dialog binding's root is the view passed to onSlide as the
                // sheet.
                val sheet = binding.root.parent as View
                callback.onSlide(sheet, 0f)
            }
            else -> {
                val helper = target as IqTooltip
                val anchor = param1 as View
                // Only ordinals 0 and 3 show the balloon; any other arrow position does nothing.
                when (helper.arrowPosition.ordinal) {
                    0 -> helper.balloon.showAlignTop(anchor)
                    3 -> {
                        val vArray = arrayOf<View>(anchor)
                        val b = helper.balloon
                        val shouldShow = !b.isShowing && anchor.isAttachedToWindow
                        if (shouldShow) {
                            // Posted to the anchor's queue, and only while the balloon is not
                            // showing and the anchor is attached.
                            anchor.post(
                                Runnable { b.showAlignLeft(anchor) }
                            )
                        }
                    }
                }
            }
        }
    }
}
