/*
 * Adds a cube-like 3D page transition and an edge "bounce" effect to ViewPager. Pages are found by
 * a Params object in the tag of the page view or one of its descendants, which gives the page
 * index. onPageScrolled rotates and scales the two visible pages and turns bouncing on only at the
 * first and last page. The Bouncer sees every intercepted and touched event and drives the bounce
 * callbacks in init. Scroll, measure and layout are forwarded to viewPagerSignal_, touches to
 * touchSignal_, and user page changes and bounce start/end go to optional listeners.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.ULog;
import com.dorritor.global.common.UserInterfaceUtils;
import com.dorritor.global.views.signals.ViewPagerSignal;
import com.dorritor.global.views.signals.ViewTouchSignal;

public class CubicTransformViewPager extends ViewPager {

	/**
	 * Put in a page view's tag, or a descendant's tag, so the pager can tell which page index the
	 * view shows.
	 */
	public static class Params {
		private int page_;

		public int getPage() {
			return page_;
		}

		public void setPage(int page) {
			page_ = page;
		}
	}

	private static final String TAG = "CubicTransformViewPager";

	private final DebugLogger debugLogger_ = new DebugLogger(CubicTransformViewPager.class, TAG);

	private static final int ANIMATION_DURATION_IN_MS = 200;

	/**
	 * Set on the first onBouncing call and cleared when the bounce is cancelled, so onBounceStart
	 * and onBounceEnd fire once per bounce.
	 */
	private boolean bouncing_;

	private final ViewTouchSignal touchSignal_ = new ViewTouchSignal();

	private final ViewPagerSignal viewPagerSignal_ = new ViewPagerSignal();

	public CubicTransformViewPager(Context context) {
		super(context);
		init(context);
	}

	public CubicTransformViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean result = false;
		// Multi-touch events that the helper flags are consumed without reaching the children or
		// the pager. Next, touchSignal_ gets a chance to consume the event.
		if (UserInterfaceUtils.preventMultiTouchEvent(ev)) {
			debugLogger_.log("dispatchTouchEvent", "UserInterfaceUtils.preventMultiTouchEvent(ev) = true");
			result = true;
		} else if (touchSignal_.dispatchTouchEvent(ev)) {
			debugLogger_.log("dispatchTouchEvent", "touchSignal_.dispatchTouchEvent(ev) = true");
			result = true;
		} else {
			result = super.dispatchTouchEvent(ev);
		}
		return result;
	}

	private void init(Context context) {
		setClipChildren(false);
		setOverScrollMode(OVER_SCROLL_NEVER);
		bouncer_.setBounceListener(new UserInterfaceUtils.BounceListener() {
			@Override
			public void onBouncing(long elapsed, float dx) {
				View currentView = findViewByCurrentPosition();
				final float progress;
				if (dx < 0f) {
					// Overscroll distance maps to a signed progress with a square-root curve. dx =
					// -width/4 gives sqrt(0.25) / 3 ≈ 0.167, which yields translationX =
					// sin(-0.167π) * width/2 = -width/4, scaleX = cos(0.167π) ≈ 0.87 and rotationY
					// ≈ -15 degrees.
					progress = (float) (Math.sqrt(-dx / getMeasuredWidth()) / 3.0);
				} else {
					progress = (float) (Math.sqrt(dx / getMeasuredWidth()) / -3.0);
				}
				if (currentView != null) {
					ViewHelper.setTranslationX(currentView, (float) Math.sin(-progress * Math.PI) * getMeasuredWidth() / 2f);
					// The pivot goes to the right edge (plus the translation) for positive
					// progress and to the left edge otherwise, so the page hinges on the side it
					// swings away from.
					if (-progress < 0f) {
						ViewHelper.setPivotX(currentView, currentView.getMeasuredWidth() + ViewHelper.getTranslationX(currentView));
					} else {
						ViewHelper.setPivotX(currentView, ViewHelper.getTranslationX(currentView));
					}
					ViewHelper.setPivotY(currentView, getMeasuredHeight() / 2);
					ViewHelper.setScaleX(currentView, (float) Math.cos(-progress * Math.PI));
					ViewHelper.setRotationY(currentView, -90.0f * progress);
				}
				if (!isBouncing()) {
					setBouncing(true);
					if (bounceListener_ != null) {
						bounceListener_.onBounceStart();
					}
				}
			}

			@Override
			public void onBounceCancelled(long elapsed) {
				View currentView = findViewByCurrentPosition();
				// The reset, the flag clear and onBounceEnd happen only if the current page view
				// is found. Otherwise bouncing_ stays true.
				if (currentView != null) {
					AnimatorSet animatorSet = new AnimatorSet();
					// Animates translation, scale and rotation back to rest over 200 ms. pivotX
					// goes to 0 when the page was rotated negatively and to the full width
					// otherwise.
					animatorSet.playTogether(ObjectAnimator.ofFloat(currentView, "translationX", 0.0f), ObjectAnimator.ofFloat(currentView, "scaleX", 1.0f),
							ObjectAnimator.ofFloat(currentView, "pivotX", ViewHelper.getRotationY(currentView) < 0 ? 0 : getMeasuredWidth()),
							ObjectAnimator.ofFloat(currentView, "rotationY", 0.0f));
					animatorSet.setInterpolator(interpolator_);
					animatorSet.setDuration(ANIMATION_DURATION_IN_MS);
					animatorSet.setTarget(currentView);
					animatorSet.start();
					setBouncing(false);
					if (bounceListener_ != null) {
						bounceListener_.onBounceEnd();
					}
				}
			}
		});
	}

	private static final Interpolator interpolator_ = new AccelerateDecelerateInterpolator();

	/**
	 * Scans every child and returns the last one whose Params page equals getCurrentItem(), or
	 * null.
	 */
	private View findViewByCurrentPosition() {
		View result = null;
		View v;
		Params p;
		int c = getCurrentItem();
		for (int i = 0; i < getChildCount(); ++i) {
			v = getChildAt(i);
			p = CubicTransformViewPager.findParam(v);
			if (p != null) {
				int q = p.getPage();
				if (q == c) {
					result = v;
				}
			}
		}
		return result;
	}

	/**
	 * Checks the view's own tag first, then searches the children depth-first and returns the
	 * first Params found.
	 */
	private static Params findParam(View v) {
		Object o = v.getTag();
		Params result = null;
		if (o instanceof Params) {
			result = (Params) o;
		} else {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				View c;
				Params p;
				for (int i = 0; i < vg.getChildCount(); ++i) {
					c = vg.getChildAt(i);
					p = findParam(c);
					if (p != null) {
						result = p;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Reference size for the transition: at 720 x 1131 both scale powers equal 1.
	 */
	private static final int STANDARD_WIDTH = 720;

	private static final int STANDARD_HEIGHT = 1131;

	@Override
	protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
		debugLogger_.log("onPageScrolled", "position=" + position + " positionOffset=" + positionOffset + " positionOffsetPixels=" + positionOffsetPixels);
		// Edge bouncing is only set when the pager is at rest: left only on page 0, right only on
		// the last page. getAdapter() must be non-null here.
		if (positionOffsetPixels == 0) {
			bouncer_.setLeftEnabled((position == 0));
			bouncer_.setRightEnabled((position == getAdapter().getCount() - 1));
		}
		animate3DTransition(position, positionOffset, positionOffsetPixels);
		// Tracks whether the pager is between pages.
		pageScrolling_ = (positionOffsetPixels != 0);
		viewPagerSignal_.onPageScrolled(this, position, positionOffset, positionOffsetPixels);
	}

	private void animate3DTransition(int position, float positionOffset, int positionOffsetPixels) {
		View v;
		View left = null, right = null;
		Params params;
		for (int i = 0; i < getChildCount(); ++i) {
			v = getChildAt(i);
			params = findParam(v);
			if (params != null) {
				int p = params.getPage();
				// The page at position is the outgoing left page and position + 1 is the incoming
				// right page. Both must be found for any transform to apply.
				if (p == position) {
					left = v;
				} else if (p == position + 1) {
					right = v;
				}
			}
		}
		// The horizontal scale power comes from the measured height and the vertical one from the
		// measured width, each against the reference size.
		final float x_power = getMeasuredHeight() / (float) STANDARD_HEIGHT;
		final float y_power = getMeasuredWidth() / (float) STANDARD_WIDTH;
		if (left != null && right != null) {
			// rotate
			ViewHelper.setPivotX(left, left.getMeasuredWidth());
			ViewHelper.setPivotY(left, getMeasuredHeight() / 2);
			// The left page hinges on its right edge and the right page on its left edge. At
			// offset 0.5 with reference size, the rotations are -40 and 40 degrees and both scales
			// are sin(π/2) / 2 + 1 = 1.5, the widest point of the swing.
			ViewHelper.setRotationY(left, -80.0f * positionOffset);
			ViewHelper.setScaleX(left, (float) Math.sin(Math.PI * positionOffset) * x_power / 2 + 1f);
			ViewHelper.setScaleY(left, (float) Math.sin(Math.PI * positionOffset) * y_power / 2 + 1f);
			ViewHelper.setPivotX(right, 0);
			ViewHelper.setPivotY(right, getMeasuredHeight() / 2);
			ViewHelper.setRotationY(right, 80.0f * (1.0f - positionOffset));
			ViewHelper.setScaleX(right, (float) Math.sin(Math.PI * positionOffset) * x_power / 2 + 1f);
			ViewHelper.setScaleY(right, (float) Math.sin(Math.PI * positionOffset) * y_power / 2 + 1f);
		}
		// clear
		if (positionOffsetPixels == 0) {
			for (int i = 0; i < getChildCount(); ++i) {
				v = getChildAt(i);
				v.clearAnimation();
			}
		}
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		boolean result = false;
		// A descendant that implements DisableParentViewPagerInteraction is reported as able to
		// scroll, so a drag on it does not start a page swipe.
		if (v != this && v instanceof DisableParentViewPagerInteraction) {
			debugLogger_.log("canScroll", "(v != this && v instanceof DisableParentViewPagerInteraction) == true");
			result = true;
		} else {
			result = super.canScroll(v, checkV, dx, x, y);
		}
		return result;
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		debugLogger_.log("onFocusChanged", "gainFocus = " + gainFocus);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		debugLogger_.log("onWindowFocusChanged", "hasWindowFocus = " + hasWindowFocus);
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus) {
			// When focus returns, asks the pager to select its current item again.
			setCurrentItem(getCurrentItem());
		}
	}

	private UserInterfaceUtils.Bouncer bouncer_ = new UserInterfaceUtils.Bouncer();

	private boolean pageScrolling_ = false;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final boolean result;
		// The bouncer is fed every intercepted event, whatever this method returns, so it can
		// track a drag from its start.
		bouncer_.onInterceptTouchEvent(ev);
		if (touchSignal_.onInterceptTouchEvent(ev)) {
			debugLogger_.log("onInterceptTouchEvent", "touchSignal_.onInterceptTouchEvent(ev) == true");
			result = true;
		} else {
			result = super.onInterceptTouchEvent(ev);
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		debugLogger_.log("onTouchEvent", "action=" + ULog.getActionName(ev) + " current=" + getCurrentItem());
		boolean result = false;
		if (bouncer_.onTouchEvent(ev)) {
			debugLogger_.log("onTouchEvent", "bouncer_.onTouchEvent(ev) == true");
			// While the bouncer consumes the gesture, a cancelled copy is passed to the pager so
			// it drops its own drag state.
			MotionEvent cancelEvent = MotionEvent.obtain(ev);
			cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancelEvent);
			result = true;
		} else {
			int prevPage = -1;
			// The page is recorded only on ACTION_UP, so the listener fires only for pages changed
			// when the user lifts a finger.
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				prevPage = getCurrentItem();
			}
			try {
				result = super.onTouchEvent(ev);
			} catch (Exception e) {
				e.printStackTrace();
				// An exception from the pager turns the event into a cancel. The ACTION_UP check
				// below then fails, so no page change is reported.
				ev.setAction(MotionEvent.ACTION_CANCEL);
				result = false;
			}
			if (ev.getAction() == MotionEvent.ACTION_UP && prevPage != getCurrentItem()) {
				if (userOperationListener_ != null) {
					userOperationListener_.onPageChanged(this, prevPage, getCurrentItem());
				}
			}
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Signals run after the pager's own measure and layout, so listeners see the final sizes.
		viewPagerSignal_.onMeasure(this, widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		viewPagerSignal_.onLayout(this, changed, l, t, r, b);
	}

	public interface BounceListener {
		public void onBounceStart();

		public void onBounceEnd();
	}

	public interface UserOperationListener {
		public void onPageChanged(ViewPager view, int from, int to);
	}

	private BounceListener bounceListener_ = null;

	private UserOperationListener userOperationListener_ = null;

	public UserOperationListener getUserOperationListener() {
		return userOperationListener_;
	}

	public void setUserOperationListener(UserOperationListener userOperationListener) {
		this.userOperationListener_ = userOperationListener;
	}

	public BounceListener getBounceListener() {
		return bounceListener_;
	}

	public void setBounceListener(BounceListener bounceListener) {
		this.bounceListener_ = bounceListener;
	}

	public boolean isBouncing() {
		return bouncing_;
	}

	private void setBouncing(boolean bouncing) {
		bouncing_ = bouncing;
	}

	public ViewTouchSignal getTouchSignal() {
		return touchSignal_;
	}

	public ViewPagerSignal getViewPagerSignal() {
		return viewPagerSignal_;
	}

}
