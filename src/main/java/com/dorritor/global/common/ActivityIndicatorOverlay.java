/*
 * Draws a drawable spinning about its own center on top of a host view, which it holds only
 * through a weak reference. The host calls setPosition, then calls draw from its own drawing pass;
 * each enabled draw posts a task that invalidates just the indicator's rect 100 ms later, so the
 * host redraws it and the cycle repeats about ten times a second.
 */
package com.dorritor.global.common;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.lang.ref.WeakReference;

public class ActivityIndicatorOverlay {
    private static final int FRAME_PER_SECOND = 10;
    private boolean isEnabled_;
    private Runnable redrawTask_ = new Runnable() {
        @Override
        public void run() {
            final View v = view_.get();
            // The cycle stops while the view lacks window focus or is not visible, because without
            // this invalidate no further draw follows.
            if (v != null && v.hasWindowFocus() && v.getVisibility() == View.VISIBLE) {
                v.invalidate(rect_);
            }
        }
    };
    private Drawable drawable_;
    private WeakReference<View> view_;
    private final Rect rect_ = new Rect();

    public ActivityIndicatorOverlay(final View view, final Drawable drawable) {
        this.view_ = new WeakReference<View>(view);
        this.drawable_ = drawable;
    }

    public void setPosition(final int x, final int y) {
        // Centers the rect on (x, y) using the drawable's intrinsic size; e.g. a drawable 40
        // pixels wide at x = 100 gives left 80, right 120. Until this runs the rect stays empty
        // and draw paints nothing.
        this.rect_.left = x - (drawable_.getIntrinsicWidth() / 2);
        this.rect_.right = this.rect_.left + drawable_.getIntrinsicWidth();
        this.rect_.top = y - (drawable_.getIntrinsicHeight() / 2);
        this.rect_.bottom = this.rect_.top + drawable_.getIntrinsicHeight();
    }

    public void getBounds(final Rect rect) {
        rect.set(this.rect_);
    }

    public void draw(final Canvas canvas) {
        final View v = view_.get();
        if (v != null && !rect_.isEmpty() && this.isEnabled_) {
            drawable_.setBounds(rect_);

            long cur = AnimationUtils.currentAnimationTimeMillis();
            float duration = 5000f;
            // One full turn per 5000 ms: at 1250 ms into a cycle the angle is 1250 / 5000 × 360 =
            // 90 degrees.
            float degree = (cur % (long) duration) / duration * 360f;

            canvas.save();
            canvas.rotate(degree, rect_.exactCenterX(), rect_.exactCenterY());
            drawable_.draw(canvas);
            canvas.restore();

            v.getHandler().postDelayed(redrawTask_, 1000 / FRAME_PER_SECOND);
        }
    }

    public boolean isEnabled() {
        return this.isEnabled_;
    }

    public void setEnabled(final boolean isEnabled) {
        this.isEnabled_ = isEnabled;
        final View v = view_.get();
        if (v != null) {
            v.invalidate();
        }
    }

}
