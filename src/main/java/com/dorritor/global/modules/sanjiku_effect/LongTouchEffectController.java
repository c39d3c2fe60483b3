/*
 * Drives a long-press preview effect on a cubic view pager. Touch events from the pager feed a
 * state machine, which arms a one-second timer on the main thread. Through the action callbacks,
 * the state machine then starts or stops the effect and sets longPressing_. While longPressing_ is
 * true, the pager signal responder measures each page at 80% of the pager and shifts it 10%
 * inward, the page margin turns negative, and the scroll view responder reports touches as
 * handled. setViewPager must run before touches reach the pager responder, which reads
 * gestureDetector_ and startMotionEvent_.
 */
package com.dorritor.global.modules.sanjiku_effect;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.modules.sanjiku_effect.fsm.CubicTransformViewPagerAction;
import com.dorritor.global.modules.sanjiku_effect.fsm.CubicTransformViewStateMachine;
import com.dorritor.global.views.CubicTransformViewPager;
import com.dorritor.global.views.signals.SimpleViewTouchSignalResponder;
import com.dorritor.global.views.signals.ViewPagerSignalInterface;
import com.dorritor.global.views.signals.ViewTouchSignalInterface;

import java.lang.ref.WeakReference;

public class LongTouchEffectController {
    /**
     * Distance in MotionEvent pixels that a finger may drift on either axis before a pending long
     * press is cancelled.
     */
    private static final float TOUCH_THRESHOLD = 10.0f;

    /**
     * Hold time before the state machine's timeout fires and the preview may start.
     */
    private static final long MINIMUM_PRESS_DURATION_IN_MILLISECONDS = 1000l;

    /**
     * Bound to the main looper, so the timeout and every effect change run on the UI thread.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());

    private WeakReference<CubicTransformViewPager> viewPagerWeakReference_ = null;

    /**
     * Written only by the state machine through setLongPressing; read by the measure, layout,
     * touch and hierarchy callbacks.
     */
    private boolean longPressing_ = false;

    private boolean longPressedEffectDisabled_ = false;

    /**
     * Origin of the current press, supplied by the state machine on touch down and used for the
     * drift test.
     */
    private MotionEvent startMotionEvent_;

    private final Runnable timerRunnable_ = new Runnable() {
        @Override
        public void run() {
            stateMachine_.notifyTimeout();
        }
    };

    /**
     * The action callbacks let the state machine control the timer and the view without knowing
     * about the pager.
     */
    private final CubicTransformViewStateMachine stateMachine_ =
            new CubicTransformViewStateMachine(new CubicTransformViewPagerAction() {

        @Override
        public void setTimer() {
            // One post per setTimer call; clearTimer removes every pending post of this runnable,
            // so a cancelled press never times out late.
            handler_.postDelayed(timerRunnable_, MINIMUM_PRESS_DURATION_IN_MILLISECONDS);
        }

        @Override
        public void clearTimer() {
            handler_.removeCallbacks(timerRunnable_);
        }

        @Override
        public void startPreviewEffect() {
            final CubicTransformViewPager viewPager = getViewPager();
            // Example: a pager 1000 px wide gets a page margin of -150 px.
            if (viewPager != null) {
                final int childCount = viewPager.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    final View view = viewPager.getChildAt(i);
                    activateViewThumbnailAttributes(viewPager, view);
                }
                // negative margin so neighbouring pages show beside the shrunken one
                viewPager.setPageMargin((int) (viewPager.getWidth() * 0.15f * -1.0f));
                // The relayout makes the pager signal responder's onMeasure and onLayout apply the
                // shrink, or drop it, according to longPressing_.
                viewPager.requestLayout();
                viewPager.invalidate();
            }
        }

        @Override
        public void stopPreviewEffect() {
            final CubicTransformViewPager viewPager = getViewPager();
            if (viewPager != null) {
                final int childCount = viewPager.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    final View view = viewPager.getChildAt(i);
                    deactivateViewThumbnailAttributes(viewPager, view);
                }
                viewPager.setPageMargin(0);

                viewPager.requestLayout();
                viewPager.invalidate();
            }
        }

        @Override
        public boolean isPageScrolling() {
            final CubicTransformViewPager viewPager = getViewPager();
            return (viewPager == null) ? false : viewPager.isFakeDragging();
        }

        @Override
        public void setLongPressing(boolean newState) {
            longPressing_ = newState;
        }

        @Override
        public boolean isLongPressedEffectDisabled() {
            return longPressedEffectDisabled_;
        }

        @Override
        public void setStartMotionEvent(MotionEvent ev) {
            startMotionEvent_ = ev;
        }

    });

    private final ViewTouchSignalInterface scrollViewTouchSignalResponder_ = new SimpleViewTouchSignalResponder() {

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {

            // While a long press is active, the event is reported as handled even if the default
            // responder would not handle it.
            return super.dispatchTouchEvent(ev) || longPressing_;
        }

    };

    private GestureDetector gestureDetector_;

    private final ViewTouchSignalInterface viewPagerTouchSignalResponder_ = new SimpleViewTouchSignalResponder() {

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // The gesture detector sees each event first. A tap it consumes during a long press
            // returns here, so the state machine gets singleTapUp instead of touchUp for that
            // touch.
            if ((gestureDetector_.onTouchEvent(ev))) {
                return true;
            }

            // Drift is checked only before the long press is recognized. Example: down at
            // (100,100), then a move to (112,103) gives dx 12 > 10 and cancels; once longPressing_
            // is true, movement is allowed.
            if (!longPressing_ && ev.getActionMasked() == MotionEvent.ACTION_MOVE &&
                    (Math.abs(ev.getX() - startMotionEvent_.getX()) > TOUCH_THRESHOLD ||
                    Math.abs(ev.getY() - startMotionEvent_.getY()) > TOUCH_THRESHOLD)) {
                stateMachine_.touchCancel();
            }

            // Only down, up and cancel reach the state machine; moves matter only through the
            // drift check above.
            switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stateMachine_.touchDown(ev);
                break;
            case MotionEvent.ACTION_UP:
                stateMachine_.touchUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                stateMachine_.touchCancel();
                break;
            default:
                break;
            }

            return super.dispatchTouchEvent(ev);
        }
    };

    private final ViewPagerSignalInterface viewPagerSignalResponder_ = new ViewPagerSignalInterface() {

        @Override
        public void onPageScrolled(ViewPager viewPager, int position, float positionOffset,
                int positionOffsetPixels) {
            // A nonzero pixel offset means the pages are actually moving. The resting position at
            // offset 0 does not count as paging.
            if (positionOffsetPixels != 0) {
                stateMachine_.notifyPaging();
            }
        }

        @Override
        public void onMeasure(ViewPager viewPager, int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the pager's already measured size. Example: a 1080x1920 pager measures each
            // page at exactly 864x1536.
            if (longPressing_) {
                final int w = (int) (viewPager.getMeasuredWidth() * 0.8f);
                final int h = (int) (viewPager.getMeasuredHeight() * 0.8f);
                final int wms = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
                final int hms = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);

                final int childCount = viewPager.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    final View view = viewPager.getChildAt(i);
                    view.measure(wms, hms);
                }
            }
        }

        @Override
        public void onLayout(ViewPager viewPager, boolean changed, int l, int t, int r, int b) {
            // Shifts every page by 10% on each axis, which centres the 80% page. Example: width
            // 1080 gives 108 + 864 + 108 = 1080.
            if (longPressing_) {
                final int offsetX = (int) (viewPager.getMeasuredWidth() * 0.1f);
                final int offsetY = (int) (viewPager.getMeasuredHeight() * 0.1f);

                final int childCount = viewPager.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    final View view = viewPager.getChildAt(i);
                    view.layout(view.getLeft() + offsetX, view.getTop() + offsetY, view.getRight() + offsetX, view.getBottom() + offsetY);
                }
            }
        }

    };

    private final GestureDetector.OnGestureListener onGestureListener_ =
            new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps are consumed only during a long press, where they are handed to the state
            // machine; otherwise default handling applies.
            if (longPressing_) {
                stateMachine_.singleTapUp();
                return true;
            } else {
                return super.onSingleTapUp(e);
            }
        }

    };

    /**
     * Pages the pager adds or removes during a long press get the same thumbnail treatment as the
     * pages present when the effect started.
     */
    private ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener_ = new ViewGroup.OnHierarchyChangeListener() {

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (!longPressing_) { return; }
            if (parent instanceof ViewPager) {
                final ViewPager viewPager = (ViewPager) parent;
                activateViewThumbnailAttributes(viewPager, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (!longPressing_) { return; }
            if (parent instanceof ViewPager) {
                final ViewPager viewPager = (ViewPager) parent;
                deactivateViewThumbnailAttributes(viewPager, child);
            }
        }

    };

    /**
     * The state machine must be in its start state before any touch or timer event can be
     * delivered.
     */
    public LongTouchEffectController() {
        stateMachine_.setDebugFlag(false);
        stateMachine_.enterStartState();
    }

    public boolean isLongPressing() {
        return longPressing_;
    }

    public CubicTransformViewPager getViewPager() {
        // Returns null when no pager was set, after setViewPager(null), or once the pager has been
        // garbage collected.
        return (viewPagerWeakReference_ != null) ? viewPagerWeakReference_.get() : null;
    }

    /**
     * A non-null pager gets a new gesture detector built from its context and has the hierarchy
     * listener installed. Null drops both the reference and the detector.
     */
    public void setViewPager(CubicTransformViewPager viewPager) {
        if (viewPager != null) {
            viewPagerWeakReference_ = new WeakReference<CubicTransformViewPager>(viewPager);
            gestureDetector_ = new GestureDetector(viewPager.getContext(), onGestureListener_);
            viewPager.setOnHierarchyChangeListener(onHierarchyChangeListener_);
        } else {
            viewPagerWeakReference_ = null;
            gestureDetector_ = null;
        }
    }

    public boolean isLongPressedEffectDisabled() {
        return longPressedEffectDisabled_;
    }

    public void setLongPressedEffectDisabled(boolean longPressedEffectDisabled) {
        // The state machine reads this flag through its action's isLongPressedEffectDisabled.
        longPressedEffectDisabled_ = longPressedEffectDisabled;
    }

    public ViewTouchSignalInterface getScrollViewTouchSignalResponder() {
        return scrollViewTouchSignalResponder_;
    }

    public ViewTouchSignalInterface getViewPagerTouchSignalResponder() {
        return viewPagerTouchSignalResponder_;
    }

    public ViewPagerSignalInterface getViewPagerSignalResponder() {
        return viewPagerSignalResponder_;
    }

    private void activateViewThumbnailAttributes(ViewPager viewPager, View view) {
    }

    private void deactivateViewThumbnailAttributes(ViewPager viewPager, View view) {
    }

}
