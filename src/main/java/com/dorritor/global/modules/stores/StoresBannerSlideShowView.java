/*
 * A horizontally paging banner carousel that adds an elastic edge effect and reports user swipes.
 * Touch events go first to a Bouncer, whose edges are enabled only at the first or last page, and
 * whose listener shifts every child sideways and then eases them back; events it does not consume
 * fall through to ViewPager. onPageScrolled keeps the Bouncer edges and the scroll-view flag in
 * step with the settled page. onTouchEvent compares the current item before and after a finger
 * lift to call the UserOperationListener.
 */
package com.dorritor.global.modules.stores;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dorritor.global.common.UserInterfaceUtils;
import com.dorritor.global.views.DisableParentScrollViewInteraction;
import com.dorritor.global.views.DisableParentViewPagerInteraction;

public class StoresBannerSlideShowView extends ViewPager implements DisableParentViewPagerInteraction, DisableParentScrollViewInteraction {

    /**
     * Reference width that onSizeChanged divides the real width by: a 1080-pixel-wide view gives
     * ratio_ 1080 / 640 = 1.6875.
     */
    private static final float BASE_WIDTH = 640f;
    private GestureDetectorCompat gestureDetector_;
    private boolean isTouched_;
    private UserInterfaceUtils.Bouncer bouncer_ = new UserInterfaceUtils.Bouncer();
    /**
     * Reported through isScrollViewOnTouchEnabled; true only while the pager rests exactly on a
     * page, false during any partial scroll.
     */
    private boolean isScrollViewEnabled_ = true;
    private static final int ANIMATION_DURATION_IN_MS = 200;
    /**
     * Shared by all instances and used to ease children back to zero translation when a bounce is
     * cancelled.
     */
    private static final Interpolator interpolator_ = new AccelerateDecelerateInterpolator();

    public StoresBannerSlideShowView(Context context) {
        super(context);
        init(context);
    }

    public StoresBannerSlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the adapter when the view leaves the window, so the pager no longer references its
        // pages; a reattached view has no pages until an adapter is set again.
        setAdapter(null);
    }

    private void init(Context context) {
        // The detector's onScroll answers true only for mostly horizontal drags, which
        // onInterceptTouchEvent also requires before it takes the gesture from children.
        gestureDetector_ = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return Math.abs(distanceY) < Math.abs(distanceX);
            }
        });
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        bouncer_.setBounceListener(new UserInterfaceUtils.BounceListener() {
            // Square-root damping: with a 640-pixel width and distance -160, bound is sqrt(0.25)/3
            // ≈ 0.167 and every child shifts by about -107 pixels, while distance +160 gives the
            // same shift to the right; larger drags move the pages proportionally less.
            @Override
            public void onBouncing(long downTime, float distance) {
                float bound;
                if (distance < 0) {
                    bound = (float) (Math.sqrt(-distance / getMeasuredWidth()) / 3.0);
                }
                else {
                    bound = (float) (Math.sqrt(distance / getMeasuredWidth()) / -3.0);
                }
                for (int i = 0; i < getChildCount(); ++i) {
                    View view = getChildAt(i);
                    ViewHelper.setTranslationX(view, -bound * getMeasuredWidth());
                }
            }
            @Override
            public void onBounceCancelled(long downTime) {
                for (int i = 0; i < getChildCount(); ++i) {
                    View view = getChildAt(i);
                    ObjectAnimator ani = ObjectAnimator.ofFloat(view, "translationX", 0f);
                    ani.setInterpolator(interpolator_);
                    ani.setDuration(ANIMATION_DURATION_IN_MS);
                    ani.start();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The Bouncer sees every intercepted event, whatever the result.
        bouncer_.onInterceptTouchEvent(ev);
        // The non-short-circuit & makes the gesture detector see each event even when ViewPager
        // declines; interception happens only when both agree.
        return super.onInterceptTouchEvent(ev) & gestureDetector_.onTouchEvent(ev);
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // positionOffsetPixels is zero only when settled, so edges are set from whole pages only:
        // left bounce on page 0, right bounce on the last page, e.g. only right for position 4 of
        // 5.
        isScrollViewEnabled_ = (positionOffsetPixels == 0);
        if (positionOffsetPixels == 0) {
            bouncer_.setLeftEnabled(position == 0);
            bouncer_.setRightEnabled(position == getAdapter().getCount() - 1);
        }
    }

    @Override
    public boolean isScrollViewOnTouchEnabled() {
        return isScrollViewEnabled_;
    }

    @Override
    public boolean isViewPagerOnTouchEnabled() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result;
        // An event the Bouncer consumes never reaches ViewPager or the touched flag.
        if (bouncer_.onTouchEvent(ev)) {
            result = true;
        }
        else {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setTouched(true);
                break;
            case MotionEvent.ACTION_MOVE:
                setTouched(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTouched(false);
                break;
            }

            // prev stays -1 except on ACTION_UP, the only case where it is compared, so the
            // listener fires only when a finger lift moves the pager to another item, e.g. from 2
            // to 3.
            int prev = -1;
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                prev = getCurrentItem();
            }

            result = super.onTouchEvent(ev);

            //UserOperationListener action

            if (ev.getAction() == MotionEvent.ACTION_UP) {
                int next = getCurrentItem();
                if (prev != next && userOperationListener_ != null) {
                    userOperationListener_.onPageChanged(this, prev, next);
                }
            }
        }

        return result;
    }

    public boolean isTouched() {
        return isTouched_;
    }

    public void setTouched(boolean v) {
        isTouched_ = v;
    }

    private float ratio_ = 1.0f;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ratio_ = w / BASE_WIDTH;
    }

    public static interface UserOperationListener {
        void onPageChanged(ViewPager view, int prev, int next);
    }

    public UserOperationListener getUserOperationListener() {
        return userOperationListener_;
    }

    public void setUserOperationListener(UserOperationListener userOperationListener) {
        this.userOperationListener_ = userOperationListener;
    }

    private UserOperationListener userOperationListener_ = null;
}
