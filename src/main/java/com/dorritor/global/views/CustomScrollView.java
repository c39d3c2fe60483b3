/*
 * A vertical ScrollView whose only content child is an inner ViewGroup. That inner view stacks
 * adapter-supplied views top to bottom and records each child's top offset. On finger release,
 * those offsets let the scroll snap to a child's top instead of flinging freely, unless the end of
 * the content is near. Dragging past either end runs a small state machine fed by onOverScrolled
 * and ACTION_MOVE; it translates the inner view by a square-root rubber band and animates it back
 * on release. Scroll deltas also slide newly revealed children in, and a ViewTouchSignal may
 * consume events before any of this runs.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.ULog;
import com.dorritor.global.views.signals.ViewTouchSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Stack;

public class CustomScrollView extends ScrollView {
  private static final int ANIMATION_DURATION_IN_MS = 400;

  /**
   * Overscroll progress: onOverScrolled moves NONE to a WILL_BEGIN state when the scroll is
   * clamped, and the next ACTION_MOVE records the start Y and moves on to TOP or BOTTOM.
   * ACTION_UP, or dragging back past the start, returns to NONE.
   */
  private enum OverScrollState {
    OVER_SCROLL_NONE,
    OVER_SCROLL_TOP_WILL_BEGIN,
    OVER_SCROLL_TOP,
    OVER_SCROLL_BOTTOM_WILL_BEGIN,
    OVER_SCROLL_BOTTOM,
  }

  public interface OnScrollListener {
    void onBounceTop(float ratio, float translateY);
    void onBounceBottom(float ratio, float translateY);
    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    void onScrollChanged(int l, int t, int oldl, int oldt);
  }

  private final DebugLogger debugLogger_ = new DebugLogger(CustomScrollView.class, "CustomScrollView");
  private final ViewTouchSignal touchSignal_ = new ViewTouchSignal();
  /**
   * Shared zero-length cache used when no adapter is set, so viewCache_ is never null.
   */
  private static final Stack<View>[] EMPTY_CACHE = new Stack[0];
  private static final Interpolator interpolator_ = new AccelerateDecelerateInterpolator();

  /**
   * One stack of views per adapter view type, indexed by getItemViewType and sized by
   * clearViewCache.
   */
  private Stack<View>[] viewCache_ = EMPTY_CACHE;
  /**
   * Top offset of each inner child in content coordinates. CustomScrollInnerView.onLayout adds
   * them in layout order, so they are ascending, which the binary search in findLowerBound relies
   * on.
   */
  private final ArrayList<Integer> positionCache_ = new ArrayList<Integer>();
  private CustomScrollInnerView innerView;
  private boolean adjustChildBoundaryEnabled = true;
  private boolean isLazyWalkDisabled_ = false;
  private GestureDetectorCompat gestureDetector_;
  private OverScrollState overScrollState_ = OverScrollState.OVER_SCROLL_NONE;
  /**
   * Y of the first ACTION_MOVE after a clamped scroll; the rubber-band distance is measured from
   * here.
   */
  private float overScrollStartPos_ = 0;

  // 最新のスクロールのVelocityを得るために保持する情報
  private int currentVelocityY_ = 0;
  /**
   * Nanosecond timestamp of the last onScrollChanged; zero means none yet, so the first change
   * only records the time.
   */
  private long currentVelocityPrevTime_ = 0;
  /**
   * Nanoseconds between the last two scroll changes, used on release as a log10 scale factor.
   */
  private long currentVelocityDuration_ = 0;

  private OnScrollListener onScrollListener_ = null;

  public CustomScrollView(Context context) {
    super(context);
    init(context);
  }

  public CustomScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
    configureAttributes(context, attrs);
  }

  public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
    configureAttributes(context, attrs);
  }

  private void configureAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
    // 5: adjust child boundary, 6: lazy walk disabled
    setAdjustChildBoundary(a.getBoolean(5, isAdjustChildBoundary()));
    isLazyWalkDisabled_ = a.getBoolean(6, isLazyWalkDisabled_);
    a.recycle();
  }

  private void init(Context context) {
    // The inner view is the ScrollView's single child; all adapter views go into it rather than
    // into this view.
    innerView = new CustomScrollInnerView(getContext());
    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    innerView.setLayoutParams(layoutParams);
    addView(innerView);

    setVerticalScrollBarEnabled(false);

    // Skipped in layout preview, so gestureDetector_ stays null there.
    if (!isInEditMode()) {
      gestureDetector_ = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
          // Claims the gesture only when movement is more vertical than horizontal, letting
          // horizontal swipes reach children.
          return (Math.abs(distanceY) > Math.abs(distanceX));
        }
      });
    }

    // Platform edge glow is off; the bounce is drawn by translating innerView in onTouchEvent
    // instead.
    setOverScrollMode(OVER_SCROLL_NEVER);

  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // When the touch signal consumes the event, it takes the gesture before the scroll view sees
    // it.
    if (touchSignal_.onInterceptTouchEvent(ev)) {
      debugLogger_.log("onInterceptTouchEvent", "ev=" + ULog.getActionName(ev) + " touchSignal_.onInterceptTouchEvent(ev) = true");
      return true;
    }

    debugLogger_.log("onInterceptTouchEvent", "ev=" + ULog.getActionName(ev));

    // Non-short-circuit & feeds the gesture detector every event even when super declines.
    // Interception needs both ScrollView's own decision and a vertical-dominant scroll.
    if (super.onInterceptTouchEvent(ev) & logResult("onInterceptTouchEvent gestureDetector_.onTouchEvent(ev)=", gestureDetector_.onTouchEvent(ev))) {
      return true;
    }

    return false;
  }

  private boolean logResult(String what, boolean result) {
    debugLogger_.log(what + result);
    return result;
  }

  @Override
  protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    if (getOnScrollListener() != null) {
      getOnScrollListener().onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    // Only the first clamp arms a bounce; scrollY at or below 0 means the top edge, otherwise the
    // bottom.
    if (overScrollState_ == OverScrollState.OVER_SCROLL_NONE && clampedY) {
      overScrollState_ = (scrollY <= 0) ? OverScrollState.OVER_SCROLL_TOP_WILL_BEGIN : OverScrollState.OVER_SCROLL_BOTTOM_WILL_BEGIN;
    }
  }

  @Override
  protected void onScrollChanged (int l, int t, int oldl, int oldt){
    super.onScrollChanged(l, t, oldl, oldt);
    if (getOnScrollListener() != null) {
      getOnScrollListener().onScrollChanged(l, t, oldl, oldt);
    }

    final long time = System.nanoTime();
    // Example: scrolling from 100 to 120 with 16 ms between frames gives a delta of 20 and a
    // duration of 16,000,000 ns.
    if (currentVelocityPrevTime_ > 0) {
      currentVelocityY_      = t - oldt;
      currentVelocityDuration_ = time - currentVelocityPrevTime_;
    }
    currentVelocityPrevTime_ = time;

    if (currentVelocityY_ != 0) {
      if (currentVelocityY_ > 0) {
        for (int i = 0; i < innerView.getChildCount(); ++i) {
          final View v = innerView.getChildAt(i);
          // Scrolling down: a child whose top was below the old viewport bottom and is now above
          // the new one has just come into view. With height 800, oldt 0 and t 50, tops between
          // 800 and 850 qualify.
          if ((oldt + getMeasuredHeight() < v.getTop()) && (v.getTop() < t + getMeasuredHeight())) onViewWillDisplay(v);
        }
      } else if (currentVelocityY_ < 0) {
        for (int i = 0; i < innerView.getChildCount(); ++i) {
          final View v = innerView.getChildAt(i);
          // Scrolling up: a child whose bottom moved from above the old top to below the new top
          // has just come into view.
          if ((t < v.getBottom()) && (v.getBottom() < oldt)) onViewWillDisplay(v);
        }
      }
    }
  }

  private void onViewWillDisplay(View v) {
    // With lazy walk off, or no movement to give a direction, there is no animation.
    if (isLazyWalkDisabled_ || currentVelocityY_ == 0) return;

    final int duration = 400;
    final int measuredHeight = getMeasuredWidth();
    // Slides in from below when scrolling down and from above when scrolling up, over a distance
    // equal to this view's measured width.
    final float translateFrom = measuredHeight * (currentVelocityY_ > 0 ? 1 : -1);
    final float translateTo = 0;
    ObjectAnimator ani = ObjectAnimator.ofFloat(v, "translationY", translateFrom, translateTo);
    ani.setDuration(duration);
    ani.setInterpolator(interpolator_);
    ani.start();
  }

  private BaseAdapter baseAdapter;

  public BaseAdapter getAdapter() {
    return baseAdapter;
  }

  private void initViewCache(int initSize) {
    // Elements start null; clearViewCache fills each slot.
    viewCache_ = new Stack[initSize];
  }

  // adapterからViewをロードする
  public void reload() {
    innerView.removeAllViews();
    // Cleared so snapping sees no stale offsets until the next layout refills the list.
    positionCache_.clear();
    if (baseAdapter == null) return;

    final int childCount = baseAdapter.getCount();

    for (int i = 0; i < childCount; ++i) {
      // getItemViewType must be below the getViewTypeCount used by the last clearViewCache, or
      // indexing viewCache_ throws.
      final int type = baseAdapter.getItemViewType(i);
      // A cached view of this type, if one is available, is offered as convertView; otherwise the
      // adapter gets null.
      final View cv  = (viewCache_[type].empty()) ? null : viewCache_[type].pop();
      final View v = baseAdapter.getView(i, cv, innerView);
      if (v == null) {
        // ユーザの間違ったコードのためStackに退避しておいたものがリークするかもしれないが、
        // 検知できたほうが良いのでこのまま例外を投げる
        throw new NullPointerException("Null value is returned by baseAdapter.getView()");
      }
      innerView.addView(v);
    }
  }

  public void clearViewCache() {
    if (baseAdapter != null) {
      // One empty stack per view type, so reload can index by type directly.
      initViewCache(baseAdapter.getViewTypeCount());
      for (int i = 0; i < baseAdapter.getViewTypeCount(); ++i) {
        viewCache_[i] = new Stack<View>();
      }
    } else {
      viewCache_ = EMPTY_CACHE;
    }
  }

  public void setAdapter(BaseAdapter baseAdapter) {
    // Passing the same adapter again skips re-registration, which DataSetObservable would reject
    // as a duplicate. A new adapter is registered before the old one is dropped.
    if (baseAdapter != this.baseAdapter) {
      if (baseAdapter != null) baseAdapter.registerDataSetObserver(observer_);
      if (this.baseAdapter != null) this.baseAdapter.unregisterDataSetObserver(observer_);
    }
    this.baseAdapter = baseAdapter;
    // The cache must be resized before reload, because reload indexes it by the new adapter's view
    // types.
    clearViewCache();
    reload();
  }

  public CustomScrollInnerView getInnerView() {
    return innerView;
  }

  public void setInnerView(CustomScrollInnerView innerView) {
    this.innerView = innerView;
  }

  /**
   * Ascending order by subtraction, matching how positionCache_ is filled.
   */
  private static final Comparator<Integer> minus_ = new Comparator<Integer>() {
    @Override
    public int compare(Integer lhs, Integer rhs) {
      return lhs - rhs;
    }
  };

  /**
   * Returns the index of the largest cached top that is at most scrollY, or 0 if scrollY lies
   * before the first. With tops [0, 300, 700]: 300 is found at 1; 500 misses with -3, giving
   * -(-3)-2 = 1; -10 misses with -1, giving -1 and then 0. Callers check that positionCache_ is
   * non-empty, since 0 is returned even when it is empty.
   */
  private int findLowerBound(int scrollY) {
    int pos = Collections.binarySearch(positionCache_, scrollY, minus_);
    if (pos < 0) pos = -pos - 2;
    if (pos < 0) pos = 0;
    return pos;
  }

  private final static float BASE_WIDTH = 640;
  private float ratio_ = 1;

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Rubber-band scale against a 640-px design width; a 1080-px wide view gives 1.6875.
    ratio_ = (float) w / BASE_WIDTH;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    boolean ret;
    // When the touch signal claims the event, ScrollView's own dispatch, including child dispatch
    // and onTouchEvent, is skipped.
    if (touchSignal_.dispatchTouchEvent(ev)) {
      debugLogger_.log("dispatchTouchEvent", "ev=" + ULog.getActionName(ev) + " touchSignal_.dispatchTouchEvent(ev) == true");
      ret =  true;
    } else {
      ret = super.dispatchTouchEvent(ev);
    }
    return ret;
  }

  /**
   * Finger Y and animation-clock time at ACTION_DOWN, used on ACTION_UP to estimate swipe speed.
   */
  private float touchDownY_ = 0;
  private long  touchDownTime_ = 0;

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    boolean ret;
    // overscrollから戻る処理
    if (ev.getAction() == MotionEvent.ACTION_UP) {
      // 子ビューがない場合はそのままイベントを消費する
      if (innerView.getChildCount() == 0) {
        debugLogger_.log("onTouchEvent", "ev=" + ULog.getActionName(ev) + " innerView.getChildCount() == 0");
        ret =  true;
      } else {
        debugLogger_.log("onTouchEvent", "ev=" + ULog.getActionName(ev) + " overScrollState_ == " + overScrollState_);

        // Only a bounce that has actually moved the view needs animating; WILL_BEGIN states have
        // not translated it yet.
        if (overScrollState_ == OverScrollState.OVER_SCROLL_TOP || overScrollState_ == OverScrollState.OVER_SCROLL_BOTTOM) {
          // 内側のビューを元の位置に戻す
          float translateFrom = ViewHelper.getTranslationY(innerView);
          float translateTo = 0;
          ObjectAnimator ani = ObjectAnimator.ofFloat(innerView, "translationY", translateFrom, translateTo);
          ani.setDuration(ANIMATION_DURATION_IN_MS);
          ani.setInterpolator(interpolator_);
          ani.start();
        }

        // Reset before the snap logic so the next gesture starts without a pending bounce.
        overScrollState_ = OverScrollState.OVER_SCROLL_NONE;
        final int fromCurrentScroll = getScrollY();
        final float endY = ev.getY();
        final float startY = touchDownY_;
        final long endtime = AnimationUtils.currentAnimationTimeMillis();
        final long startTime = touchDownTime_;

        // Pixels per second, positive when the finger moved up; 800 to 500 in 300 ms gives 1000.
        final float touchVelocityY = -(endY - startY) * 1000.0f / (endtime - startTime);
        // Projected landing point: the last scroll delta scaled by log10 of its nanosecond
        // duration. A delta of 20 over 16,000,000 ns adds about 20 × 7.2 = 144 px to the current
        // scroll.
        final int scrollToTemporary = (int) (fromCurrentScroll + currentVelocityY_ * Math.log10(currentVelocityDuration_));

        // Plain ScrollView handling, with its fling, is kept in three cases: snapping is off,
        // nothing has been laid out, or the projected point leaves no more than one screen of
        // content below it.
        if (!isAdjustChildBoundary() ||
            positionCache_.size() <= 0          ||
            (innerView.getMeasuredHeight() - scrollToTemporary <= getMeasuredHeight())) {
          ret =  super.onTouchEvent(ev);
        } else {
          int startPos, to;

          // Slow release: snap to whichever of the two neighbouring child tops is nearer, and a
          // tie keeps the upper one. With tops [0, 300, 700] and a projection of 560, 700 is 140
          // away against 260, so it wins.
          if (Math.abs(touchVelocityY) < 1000.0f) {
            startPos = findLowerBound(scrollToTemporary);
            to = startPos + 1 < positionCache_.size() &&
                Math.abs(positionCache_.get(startPos)     - scrollToTemporary) >
                    Math.abs(positionCache_.get(startPos + 1) - scrollToTemporary) ? startPos + 1 : startPos;
          } else {
            // Fast release: project a further half second of touch velocity and snap to the child
            // top at or before that point. A projection of 144 at velocity 1000 gives 644, which
            // snaps to 300 with the tops above.
            final int scrollBy = (int) (scrollToTemporary + (touchVelocityY / 2.0f));
            startPos = findLowerBound(scrollBy);
            to = Math.max(startPos, 0);
          }

          smoothScrollTo(0, positionCache_.get(to));
          // ScrollView receives a cancel instead of the up, so it ends its drag without starting a
          // fling that would fight smoothScrollTo.
          final MotionEvent motionEvent = MotionEvent.obtain(ev);
          motionEvent.setAction(MotionEvent.ACTION_CANCEL);
          debugLogger_.log("dispatchTouchEvent", "notify super.onTouchEvent with motionEvent=" + ULog.getActionName(motionEvent));
          super.onTouchEvent(motionEvent);
          ret = true;
        }
      }
    } else {
      if (ev.getAction() == MotionEvent.ACTION_DOWN) {
        touchDownY_ = ev.getY();
        touchDownTime_ = AnimationUtils.currentAnimationTimeMillis();
      } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
        // With no children, the move is consumed without scrolling or bouncing.
        if (innerView.getChildCount() == 0) {
          return true;
        }

        switch (overScrollState_) {
          case OVER_SCROLL_TOP_WILL_BEGIN:
            // The first move after the clamp sets the rubber band's zero point.
            overScrollStartPos_ = ev.getY();
            overScrollState_ = OverScrollState.OVER_SCROLL_TOP;
            break;
          case OVER_SCROLL_BOTTOM_WILL_BEGIN:
            overScrollStartPos_ = ev.getY();
            overScrollState_ = OverScrollState.OVER_SCROLL_BOTTOM;
            break;
          case OVER_SCROLL_TOP:
            if (ev.getY() > overScrollStartPos_) {
              // Square-root damping scaled by the width ratio: a 100-px pull at ratio 1 moves the
              // view sqrt(7000), about 84 px.
              final float translationY = (float) Math.sqrt(Math.abs(ev.getY() - overScrollStartPos_) * 70 * ratio_);
              ViewHelper.setTranslationY(innerView, translationY);
              if (getOnScrollListener() != null) {
                getOnScrollListener().onBounceTop(ratio_, translationY);
              }
            } else {
              // Pulling back past the start ends the bounce and restores normal scrolling.
              ViewHelper.setTranslationY(innerView, 0);
              overScrollState_ = OverScrollState.OVER_SCROLL_NONE;
            }
            invalidate();
            break;
          case OVER_SCROLL_BOTTOM:
            if (overScrollStartPos_ > ev.getY()) {
              // Same damping as at the top, negated so the content moves up.
              final float translationY = -(float) Math.sqrt(Math.abs(ev.getY() - overScrollStartPos_) * 70 * ratio_);
              ViewHelper.setTranslationY(innerView, translationY);
              if (getOnScrollListener() != null) {
                getOnScrollListener().onBounceBottom(ratio_, translationY);
              }
            } else {
              ViewHelper.setTranslationY(innerView, 0);
              overScrollState_ = OverScrollState.OVER_SCROLL_NONE;
            }
            invalidate();
            break;
        }
      }

      // Exceptions from ScrollView's handling are printed, and the event counts as consumed
      // instead of propagating.
      try {
        ret = super.onTouchEvent(ev);
      } catch (Exception e) {
        e.printStackTrace();
        ret = true;
      }
    }

    return ret;
  }


  /**
   * Any adapter data change rebuilds all children, while the view cache keeps its current size.
   */
  private DataSetObserver observer_ = new DataSetObserver() {
    @Override
    public void onChanged() {
      super.onChanged();
      reload();
    }
  };

  private static final int PADDING_BOTTOM = 600;
  private Rect insideViewPadding_;

  public boolean isAdjustChildBoundary() {
    return adjustChildBoundaryEnabled;
  }

  public void setAdjustChildBoundary(boolean isFitChildBoundary) {
    this.adjustChildBoundaryEnabled = isFitChildBoundary;
  }




  public boolean isLazyWalkDisabled() {
    return isLazyWalkDisabled_;
  }

  public void setLazyWalkDisabled(boolean isLazyWalkDisabled) {
    isLazyWalkDisabled_ = isLazyWalkDisabled;
  }

  public Rect getInsideViewPadding() {
    return insideViewPadding_;
  }

  public void setInsideViewPadding(Rect insideViewPadding) {
    insideViewPadding_ = insideViewPadding;
    // A null Rect leaves innerView's padding as it was. A set Rect becomes innerView's padding,
    // which its measure and layout include.
    if (insideViewPadding_ != null && innerView != null)
      innerView.setPadding(getInsideViewPadding().left, getInsideViewPadding().top, getInsideViewPadding().right, getInsideViewPadding().bottom);
    requestLayout();
  }

  /**
   * Vertical stack layout for the adapter views, and the only writer of positionCache_.
   */
  public class CustomScrollInnerView extends ViewGroup {

    public CustomScrollInnerView(Context context) {
      super(context);
      init(context);
    }

    public CustomScrollInnerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
    }

    public CustomScrollInnerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      init(context);
    }

    private void init(Context context) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
      // Children are placed one under another from the top padding, and each top is recorded in
      // layout order, keeping positionCache_ ascending. Padding 10 and heights 300 and 400 give
      // tops t+10 and t+310.
      int top = t + getPaddingTop();
      positionCache_.clear();

      for (int i = 0; i < getChildCount(); ++i) {
        final View v = getChildAt(i);
        v.layout(getPaddingLeft() + l, top, getPaddingLeft() + l + v.getMeasuredWidth(), top + v.getMeasuredHeight());
        positionCache_.add(top);
        top += v.getMeasuredHeight();
      }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      final int width = MeasureSpec.getSize(widthMeasureSpec);

      // Children get exactly the width inside the padding and an unbounded height, so each reports
      // its natural height.
      measureChildren(
          MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

      int height = getPaddingTop();
      for (int i = 0; i < getChildCount(); ++i) {
        final View v = getChildAt(i);
        height += v.getMeasuredHeight();
      }
      height += getPaddingBottom();

      // Height is the padded sum of child heights, which is what gives the outer view something to
      // scroll.
      setMeasuredDimension(width, height);

    }
  }

  public OnScrollListener getOnScrollListener() {
    return onScrollListener_;
  }

  public void setOnScrollListener(OnScrollListener onScrollListener) {
    this.onScrollListener_ = onScrollListener;
  }

  public ViewTouchSignal getTouchSignal() {
    return touchSignal_;
  }

}
