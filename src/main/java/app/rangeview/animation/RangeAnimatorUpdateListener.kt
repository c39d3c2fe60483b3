/*
 * On each animation frame, scales the stored animator's current Float by a fixed fraction, writes
 * it to the animated value and schedules a redraw of the range view.
 */
package app.rangeview.animation

import android.animation.ValueAnimator
import com.quamenix.design.widget.rangeview.SimpleRangeView
import androidx.core.view.ViewCompat

class RangeAnimatorUpdateListener(
        private val value: SimpleRangeView.AnimatedValue<Float>,
        private val animator: ValueAnimator,
        private val fraction: Float,
        private val rangeView: SimpleRangeView,
        private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Both kind branches run identical code, so kind has no effect.
        when (kind) {
            0 -> {
                // For example, an animated value of 0.5 with fraction 200 stores 100.
                value.value = animator.animatedValue as Float * fraction
                ViewCompat.postInvalidateOnAnimation(rangeView)
            }
            else -> {
                value.value = animator.animatedValue as Float * fraction
                ViewCompat.postInvalidateOnAnimation(rangeView)
            }
        }
    }
}
