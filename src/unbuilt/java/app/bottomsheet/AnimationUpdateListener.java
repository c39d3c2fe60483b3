/*
 * Copies each animated value into the interpolation of the behavior's shape background, so the
 * sheet's shape redraws as the animation runs.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.ShapeBackground;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public AnimationUpdateListener(final BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must yield Float values; the cast unboxes and fails on any other type.
        final float floatValue = (float) valueAnimator.getAnimatedValue();
        final ShapeBackground drawable = this.behavior.materialShapeDrawable;
        if (drawable != null) {
            final ShapeBackground.ShapeState state = drawable.state;
            // Equal values are skipped, so nothing is marked dirty or invalidated when nothing
            // changed.
            if (state.interpolation != floatValue) {
                state.interpolation = floatValue;
                drawable.dirty = true;
                drawable.invalidateSelf();
            }
        }
    }
}
