/*
 * When an animation ends, resets the animated value to zero and removes every listener and update
 * listener from the stored animator, so it stops driving the value.
 */
package app.rangeview.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.quamenix.design.widget.rangeview.SimpleRangeView

class AnimationEndReset(
        private val value: SimpleRangeView.AnimatedValue<Float>,
        private val animator: ValueAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = run {
        value.value = 0f
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
    }
}
