/*
 * Runnable that only acts when balloon.i(anchor) returns true. It sets balloon.r, may schedule a
 * delayed post, lays out and measures the content, sizes balloon.d from q() and p(), and runs
 * Balloon's helper calls in a fixed order. Then it posts a BalloonPostRunnable and shows
 * parentBalloon.d over anchorView with offsets computed from the measured sizes.
 */
package balloon

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.radius.RadiusLayout
import com.skydoves.balloon.vectortext.VectorTextView

internal class ShowAlignRunnable(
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
            // Any value but -1 posts balloon.u.value on balloon.t.value after that many
            // milliseconds; -1 skips scheduling.
            if (autoDismissDuration != -1L) {
                balloon.t.value.postDelayed(balloon.u.value, autoDismissDuration)
            }

            // balloon.r() picks between the single-layout call v and the text-plus-layout call t.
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

            // The helper calls g, s, d and a then run in this order before the post.
            Balloon.g(balloon, anchor)

            balloon.s()
            Balloon.d(balloon)
            val views = anchorViews.copyOf()
            Balloon.a(balloon)

            (balloon.c.c as FrameLayout).post(BalloonPostRunnable(balloon, 0))

            // The centering term is multiplied by this value, so 0 gives an x offset of 0.
            val align = parentBalloon.b.O

            // shows balloon to the anchor.
            parentBalloon.d.showAsDropDown(
                anchorView,
                (anchorView.measuredWidth / 2 - parentBalloon.q() / 2 + xOffset) * align,
                -parentBalloon.p() - anchorView.measuredHeight + yOffset
            )
        }
    }
}
