/*
 * Runnable that only acts when balloon.i(anchor) returns true. It runs the same preparation as
 * ShowAlignRunnable: it sets balloon.r, may schedule a delayed post, lays out and measures, sizes
 * balloon.d from q() and p(), and runs the helper calls. Only the final showAsDropDown offsets
 * differ: x shifts by the full width from q(), and y by half the popup and half the anchor
 * heights.
 */
package balloon

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.radius.RadiusLayout
import com.skydoves.balloon.vectortext.VectorTextView

internal class ShowBelowRunnable(
    val balloon: Balloon,
    val anchor: View,
    val anchorViews: Array<View>,
    val parentBalloon: Balloon,
    val anchorView: View,
    val xOffset: Int,
    val yOffset: Int
) : Runnable {

    override fun run() {
        if (balloon.i(anchor)) {
            val builder = balloon.b
            balloon.r = true
            val autoDismissDuration = builder.E
            // Any value but -1 posts balloon.u.value after that many milliseconds; -1 skips it.
            if (autoDismissDuration != -1L) {
                balloon.t.value.postDelayed(balloon.u.value, autoDismissDuration)
            }

            if (balloon.r()) {
                val radiusLayout = balloon.c.e as RadiusLayout
                balloon.v(radiusLayout)
            } else {
                val layout = balloon.c.s as VectorTextView
                val radiusLayout = balloon.c.e as RadiusLayout
                balloon.t(layout, radiusLayout)
            }
            (balloon.c.b as FrameLayout).measure(0, 0)
            balloon.d.setWidth(balloon.q())
            balloon.d.setHeight(balloon.p())
            (balloon.c.s as VectorTextView).layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // The helper calls g, s, d and a then run in this order.
            Balloon.g(balloon, anchor)

            balloon.s()
            Balloon.d(balloon)
            val views = anchorViews.copyOf()
            Balloon.a(balloon)

            (balloon.c.c as FrameLayout).post(BalloonPostRunnable(balloon, 0))

            // shows balloon to the anchor.
            parentBalloon.d.showAsDropDown(
                anchorView,
                xOffset - parentBalloon.q(),
                -(parentBalloon.p() / 2) - (anchorView.measuredHeight / 2) + yOffset
            )
        }
    }
}
