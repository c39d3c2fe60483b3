/*
 * At animation end, sets the animated value to the stored end value and strips every listener and
 * update listener from the stored animator. The final value therefore does not depend on the last
 * update frame.
 */
package app.rangeview.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.quamenix.design.widget.rangeview.SimpleRangeView

class AnimationEndSetter(
        private val value: SimpleRangeView.AnimatedValue<Float>,
        private val endValue: Float,
        private val animator: ValueAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        value.value = endValue
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
    }
}
