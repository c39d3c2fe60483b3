/*
 * Replaces the ScrollView edge glow with a rubber-band pull: once scrolling hits the top or
 * bottom, further dragging shifts the first child by the square root of the drag distance, and
 * releasing animates it back. onOverScrolled arms a *_WILL_BEGIN state when vertical scrolling is
 * clamped. The next MOVE in onTouchEvent records the start point and enters the active state, and
 * UP or CANCEL always returns to NONE. ratio_ scales the pull by the view width against a 640
 * reference.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ScrollView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class UQScrollView extends ScrollView {
    private static final float BASE_WIDTH = 640;
    private static final int ANIMATION_DURATION_IN_MS = 400;

    /**
     * Static, so every instance shares one interpolator; it has no per-animation state.
     */
    private static final Interpolator interpolator_ = new AccelerateDecelerateInterpolator();

    /**
     * The states move NONE to *_WILL_BEGIN (from onOverScrolled), then to TOP or BOTTOM on the
     * next MOVE, then back to NONE on release or reverse drag.
     */
    private enum OverScrollState {
        OVER_SCROLL_NONE,
        OVER_SCROLL_TOP_WILL_BEGIN,
        OVER_SCROLL_TOP,
        OVER_SCROLL_BOTTOM_WILL_BEGIN,
        OVER_SCROLL_BOTTOM
    }

    private OverScrollState overScrollState_ = OverScrollState.OVER_SCROLL_NONE;
    /**
     * The touch Y at which the pull began; the translation grows from this point.
     */
    private float overScrollStartPos_ = 0;
    private int currentVelocityY_ = 0;
    private float touchDownY_ = 0;
    private long touchDownTime_ = 0;

    /**
     * Set from the width in onSizeChanged; it stays 1 until the first size change.
     */
    private float ratio_ = 1;

    public UQScrollView(Context context) {
        super(context);
        // Turns off the built-in edge effect so it does not draw alongside the custom translation.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public UQScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public UQScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // Arms only from NONE, so further clamped scrolls during an active pull do not restart it.
        if (overScrollState_ == OverScrollState.OVER_SCROLL_NONE) {
            if (clampedY) {
                // A scrollY at or below zero means the top edge was hit; any other clamped value
                // means the bottom.
                if (scrollY <= 0) {
                    overScrollState_ = OverScrollState.OVER_SCROLL_TOP_WILL_BEGIN;
                } else {
                    overScrollState_ = OverScrollState.OVER_SCROLL_BOTTOM_WILL_BEGIN;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no child there is nothing to translate, and the event is not passed to the
        // superclass.
        if (getChildCount() == 0) {
            return false;
        }

        View innerView = getChildAt(0);

        boolean ret = false;
        // UP and CANCEL are passed to super.onTouchEvent inside this branch, then set ret to true.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // 離されたので戻す
            if (overScrollState_ == OverScrollState.OVER_SCROLL_TOP || overScrollState_ == OverScrollState.OVER_SCROLL_BOTTOM) {
                // The animation starts from the current translation, so a partial pull eases back
                // smoothly to zero.
                float y = ViewHelper.getTranslationY(innerView);

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(innerView, "translationY", new float [] {y, 0});
                objectAnimator.setDuration(ANIMATION_DURATION_IN_MS);
                objectAnimator.setInterpolator(interpolator_);
                objectAnimator.start();
            }
            overScrollState_ = OverScrollState.OVER_SCROLL_NONE;

            // velocity を計算しておく
            final int scrollyNow = getScrollY();
            final float velocityY = -(ev.getY() - touchDownY_) * 1000.0f / (AnimationUtils.currentAnimationTimeMillis() - touchDownTime_);

            super.onTouchEvent(ev);
            ret = true;
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // DOWN only records the start point and still reaches super.onTouchEvent below.
            touchDownY_ = ev.getY();
            touchDownTime_ = AnimationUtils.currentAnimationTimeMillis();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            switch (overScrollState_) {
            case OVER_SCROLL_TOP_WILL_BEGIN:
                // The first MOVE after clamping becomes the origin, so the pull starts at zero and
                // does not jump.
                overScrollStartPos_ = ev.getY();
                overScrollState_ = OverScrollState.OVER_SCROLL_TOP;
                break;
            case OVER_SCROLL_BOTTOM_WILL_BEGIN:
                overScrollStartPos_ = ev.getY();
                overScrollState_ = OverScrollState.OVER_SCROLL_BOTTOM;
                break;
            case OVER_SCROLL_TOP:
                // The square root damps the pull: with ratio_ 1.6875, a 100 px drag moves the
                // child about 109 px, and a 400 px drag moves it only about 217 px.
                if (ev.getY() > overScrollStartPos_) {
                    // ease out
                    float y = (float)Math.sqrt(Math.abs(ev.getY() - overScrollStartPos_) * 70.0f * ratio_);
                    ViewHelper.setTranslationY(innerView, y);
                } else {
                    // When the finger returns past the origin, the translation resets and normal
                    // scrolling resumes.
                    ViewHelper.setTranslationY(innerView, 0);
                    overScrollState_ = OverScrollState.OVER_SCROLL_NONE;
                }
                invalidate();
                break;
            case OVER_SCROLL_BOTTOM:
                if (overScrollStartPos_ > ev.getY()) {
                    // ease out
                    float y = -(float)Math.sqrt(Math.abs(ev.getY() - overScrollStartPos_) * 70.0f * ratio_);
                    ViewHelper.setTranslationY(innerView, y);
                } else {
                    ViewHelper.setTranslationY(innerView, 0);
                    overScrollState_ = OverScrollState.OVER_SCROLL_NONE;
                }
                invalidate();
                break;
            case OVER_SCROLL_NONE:
            default:
                break;
            }
        }

        // DOWN, MOVE and other actions still go to the ScrollView, so normal scrolling and
        // flinging keep working.
        if (!ret) {
            ret = super.onTouchEvent(ev);
        }

        return ret;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For example, a 1080 width gives a ratio_ of 1.6875.
        ratio_ = w / BASE_WIDTH;
    }
}
