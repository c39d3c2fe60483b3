/*
 * Lays out a full-screen frame holding a navigation bar, a content container, a side menu, a
 * footer and an optional overlay, and scales every height by the measured width over a 640-unit
 * design width. Once inflation finishes, the child views are looked up by id and a show/hide state
 * machine is built around an action object. That object's callbacks toggle visibility, flip the
 * shrunken-content flag or run the slide animations, and the animations report back to the machine
 * when they end. The public setters only store values, request layout or forward to the machine,
 * so onMeasure and onLayout are where the flags become positions. The machine exists only after
 * onFinishInflate, so the hide and footer setters need an inflated view.
 */
package com.dorritor.global.common.navigation_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dorritor.global.R;
import com.dorritor.global.common.SimpleAnimationListener;
import com.dorritor.global.common.navigation_bar.fsm.NavigationBarShowHideAnimationAction;
import com.dorritor.global.common.navigation_bar.fsm.NavigationBarShowHideAnimationFsm;

public class NavigationBarRootContainer extends ViewGroup {

	/**
	 * Design width in the same units as the stored heights; scale_ becomes measured width divided
	 * by this, e.g. 1080 / 640 = 1.6875.
	 */
	private static final float BASE_WIDTH = 640f;

	private NavigationBarView navigationBarView_;
	private View navigationContainer_;
	private View sideMenuContainer_;
	private ViewGroup footerContainer_;
	private View overlayView_;

	/**
	 * Built in onFinishInflate and null before that, so any call that reaches it needs an inflated
	 * view.
	 */
	private NavigationBarShowHideAnimationFsm navigationBarShowHideAnimationFsm_;

	/**
	 * Unscaled footer height, turned into pixels by getScaledFooterHeight using the scale_ of the
	 * latest measure.
	 */
	private int footerHeight_ = 0;
	private int footerShadowHeight_ = 0;
	/**
	 * Starts at 1, so the scaled getters return the raw values until the first onMeasure.
	 */
	private float scale_ = 1f;
	/**
	 * When true, the content container is shortened by the bar height and laid out below the bar
	 * instead of under it.
	 */
	private boolean navigationContainerShrunken_ = false;
	private boolean footerViewHidden_ = false;
	/**
	 * Defaults to the bar view's design height of 88 units; at scale 1.6875 this lays out as
	 * (int)148.5 = 148 px.
	 */
	private int navigationBarHeight_ = (int)NavigationBarView.BAR_HEIGHT;
	private OnAnimationListener onAnimationListener_;

	public NavigationBarRootContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NavigationBarRootContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NavigationBarRootContainer(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		navigationBarView_ = (NavigationBarView) findViewById(R.id.navigation_bar_view);
		navigationContainer_ = findViewById(R.id.navigation_container);
		sideMenuContainer_ = findViewById(R.id.sidemenu_container);
		footerContainer_ = (ViewGroup) findViewById(R.id.navigation_bar_footer_container);

		// These callbacks read footerViewHidden_ when they run, so the footer flag set before a
		// transition decides whether the footer slides with the bar.
		navigationBarShowHideAnimationFsm_ = new NavigationBarShowHideAnimationFsm(new NavigationBarShowHideAnimationAction() {
			@Override
			public void setNavigationBarVisible(boolean visible) {
				navigationBarView_.setVisibility(visible ? VISIBLE : GONE);
				// Footer visibility is reapplied from the flag here too, so a hide or show taken
				// without animation still honours setFooterViewHidden.
				footerContainer_.setVisibility(footerViewHidden_ ? GONE : VISIBLE);
				requestLayout();
			}

			@Override
			public void setBodyShrunken(boolean shrunken) {
				navigationContainerShrunken_ = shrunken;
				requestLayout();
			}

			@Override
			public void startOpenAnimation() {
				// The bar must be visible before the set starts, or the slide-in would not be
				// seen.
				navigationBarView_.setVisibility(VISIBLE);

				final AnimatorSet as = new AnimatorSet();
				// The bar slides from one bar height above its slot down to 0 while the content
				// moves down by the same distance; both use the bar view's unrounded getBarHeight.
				AnimatorSet.Builder builder = as.play(ObjectAnimator.ofFloat(navigationBarView_, "translationY", -navigationBarView_.getBarHeight(), 0));
				builder.with(ObjectAnimator.ofFloat(navigationContainer_, "translationY", 0, navigationBarView_.getBarHeight()));
				if(!footerViewHidden_) {
					// The footer rises from just below the bottom edge, offset by its scaled
					// height plus shadow, e.g. 168 + 16 = 184 px at scale 1.6875.
					builder.with(ObjectAnimator.ofFloat(footerContainer_, "translationY", getScaledFooterHeight() + getScaledFooterShadowHeight(), 0));
				}

				final int count = navigationBarView_.getChildCount();
				for(int i=0; i<count; i++) {
					final View v = navigationBarView_.getChildAt(i);
					// Each bar child fades in together with the slides, because every animator is
					// attached to the same Builder.
					builder.with(ObjectAnimator.ofFloat(v, "alpha", 0, 1));
				}
				as.addListener(new SimpleAnimationListener() {
					@Override
					public void onAnimationComplete(Animator animation) {
						super.onAnimationComplete(animation);
						// Ending the set feeds back into the state machine, which is how it learns
						// that the transition finished.
						navigationBarShowHideAnimationFsm_.notifyAnimationComplete();
					}
				});
				as.setInterpolator(new AccelerateDecelerateInterpolator());
				as.setDuration(500);
				as.start();
			}

			@Override
			public void startCloseAnimation() {
				final AnimatorSet as = new AnimatorSet();

				// Mirror of the open animation: the bar leaves upward, the content returns to 0,
				// the footer drops below the edge and the children fade out.
				AnimatorSet.Builder builder = as.play(ObjectAnimator.ofFloat(navigationBarView_, "translationY", 0, -navigationBarView_.getBarHeight()));
				builder.with(ObjectAnimator.ofFloat(navigationContainer_, "translationY", navigationBarView_.getBarHeight(), 0));
				if(!footerViewHidden_) {
					builder.with(ObjectAnimator.ofFloat(footerContainer_, "translationY", 0, getScaledFooterHeight() + getScaledFooterShadowHeight()));
				}

				final int count = navigationBarView_.getChildCount();
				for(int i=0; i<count; i++) {
					final View v = navigationBarView_.getChildAt(i);
					builder.with(ObjectAnimator.ofFloat(v, "alpha", 1, 0));
				}
				as.addListener(new SimpleAnimationListener() {
					@Override
					public void onAnimationComplete(Animator animation) {
						super.onAnimationComplete(animation);
						navigationBarShowHideAnimationFsm_.notifyAnimationComplete();
					}
				});
				as.setInterpolator(new AccelerateDecelerateInterpolator());
				as.setDuration(500);
				as.start();
			}

			@Override
			public void clearAnimation() {
				// Resets offsets and alpha to their rest values, so a later static layout is not
				// displaced by a half-finished slide or left with faded buttons.
				for(View v : new View[]{navigationBarView_, navigationContainer_, footerContainer_}) {
					ViewHelper.setTranslationY(v, 0);
					v.clearAnimation();
				}

				final int count = navigationBarView_.getChildCount();
				for(int i=0; i<count; i++) {
					ViewHelper.setAlpha(navigationBarView_.getChildAt(i), 1f);
				}
			}

			@Override
			public void onAnimationStart() {
				// The listener is optional, and both forwarding callbacks skip it when it is null.
				if(onAnimationListener_ != null) {
					onAnimationListener_.onAnimationStart();
				}
			}

			@Override
			public void onAnimationComplete() {
				if(onAnimationListener_ != null) {
					onAnimationListener_.onAnimationComplete();
				}
			}

			@Override
			public void configureFooterViewVisibility() {
				final int visibility = footerViewHidden_ ? GONE : VISIBLE;
				// Only a real change triggers requestLayout, so repeated calls with the same flag
				// do no layout work.
				if(visibility != footerContainer_.getVisibility()) {
					footerContainer_.setVisibility(visibility);
					requestLayout();
				}

			}
		});
		navigationBarShowHideAnimationFsm_.setDebugFlag(false);
		// The machine enters its initial state only after the action can reach every child view.
		navigationBarShowHideAnimationFsm_.enterStartState();
	}

	/**
	 * Every child gets an exact width; heights come from the scaled bar and footer sizes and the
	 * current flags.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int w = MeasureSpec.getSize(widthMeasureSpec);
		final int h = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(w, h);

		// スケーリングの計算
		scale_ = w / BASE_WIDTH;

		// NavigationContainer
		int navigationContainerHeight = h;
		// Shrunken content loses the bar height, e.g. 1920 - 148 = 1772 px at width 1080.
		if(navigationContainerShrunken_) {
			navigationContainerHeight -= getScaledNavigationBarHeight();
		}

		if(footerContainer_.getVisibility() != GONE) {
			// The footer is measured tall enough for its shadow, but below only its own height is
			// taken from the content, so the shadow overlaps the content's bottom: 1772 - 168 =
			// 1604 rather than 1588.
			footerContainer_.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getScaledFooterHeight() + getScaledFooterShadowHeight(), MeasureSpec.EXACTLY));
			navigationContainerHeight -= getScaledFooterHeight();
		}

		navigationContainer_.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(navigationContainerHeight, MeasureSpec.EXACTLY));

		// NavigationBarView
		if(navigationBarView_.getVisibility() != GONE)
			navigationBarView_.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		// SideMenuContainer
		if(sideMenuContainer_.getVisibility() != GONE) {
			// The side menu may be at most the height left under a visible bar, or the full height
			// when the bar is gone.
			sideMenuContainer_.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(h - (navigationBarView_.getVisibility() == GONE ? 0: getScaledNavigationBarHeight()), MeasureSpec.AT_MOST));
		}

		// OverlayView
		if(overlayView_ != null && overlayView_.getVisibility() != GONE) {
			overlayView_.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The bar height is the offset even when the bar is GONE; only shrunken content uses it
		// unconditionally.
		int childTop = getScaledNavigationBarHeight();

		// NavigationContainer
		if(navigationContainerShrunken_) {
			navigationContainer_.layout(0, childTop, navigationContainer_.getMeasuredWidth(), childTop + navigationContainer_.getMeasuredHeight());
		}
		else {
			navigationContainer_.layout(0, 0, navigationContainer_.getMeasuredWidth(), navigationContainer_.getMeasuredHeight());
		}

		// NavigationBarView
		if(navigationBarView_.getVisibility() != GONE) {
			navigationBarView_.layout(0, 0, navigationBarView_.getMeasuredWidth(), navigationBarView_.getMeasuredHeight());
		}

		// SideMenuContainer
		if(sideMenuContainer_.getVisibility() != GONE) {
			// The side menu starts at 0 when the bar is gone and at the bar's bottom otherwise,
			// keeping the height measured above.
			sideMenuContainer_.layout(0, navigationBarView_.getVisibility() == GONE ? 0 : childTop, sideMenuContainer_.getMeasuredWidth(), navigationBarView_.getVisibility() == GONE ? sideMenuContainer_.getMeasuredHeight() : childTop + sideMenuContainer_.getMeasuredHeight());
		}

		// NavigationBarFooterContainer
		if(footerContainer_.getVisibility() != GONE) {
			// The footer is pinned to the bottom of the measured height and spans footer plus
			// shadow, e.g. from 1920 - 184 = 1736 to 1920.
			footerContainer_.layout(0, getMeasuredHeight() - getScaledFooterHeight() - getScaledFooterShadowHeight(), getMeasuredWidth(), getMeasuredHeight());
		}

		// OverlayView
		if(overlayView_ != null && overlayView_.getVisibility() != GONE) {
			// The overlay is added after the inflated children, so the default drawing order
			// paints it above them.
			overlayView_.layout(0, 0, overlayView_.getMeasuredWidth(), overlayView_.getMeasuredHeight());
		}
	}

	/**
	 * Replaces any existing footer content; null just empties the container.
	 */
	public void setFooterView(View view){
		footerContainer_.removeAllViews();
		if(view != null) footerContainer_.addView(view);
	}

	/**
	 * Swaps the overlay: the old one is detached first, and null removes the overlay without a
	 * replacement.
	 */
	public void setOverlayView(View overlayView) {
		if(overlayView_ != null) {
			removeView(overlayView_);
		}
		if(overlayView != null) {
			addView(overlayView);
		}
		overlayView_ = overlayView;
	}

	public int getFooterHeight() {
		return footerHeight_;
	}

	public void setFooterHeight(int footerHeight) {
		footerHeight_ = footerHeight;
		requestLayout();
	}

	public int getFooterShadowHeight() {
		return footerShadowHeight_;
	}

	public void setFooterShadowHeight(int footerShadowHeight) {
		footerShadowHeight_ = footerShadowHeight;
		requestLayout();
	}

	/**
	 * The int cast truncates, e.g. 100 * 1.6875 = 168.75 becomes 168.
	 */
	public int getScaledFooterHeight() {
		return (int)(footerHeight_ * scale_);
	}

	public int getScaledFooterShadowHeight() {
		return (int)(footerShadowHeight_ * scale_);
	}

	/**
	 * The flag is stored before the state machine is notified, because the action callbacks read
	 * it when they apply visibility or animate.
	 */
	public void setFooterViewHidden(boolean footerViewHidden) {
		footerViewHidden_ = footerViewHidden;
		navigationBarShowHideAnimationFsm_.configureFooterViewVisibility();
	}

	public boolean isFooterViewHidden() {
		return footerViewHidden_;
	}

	/**
	 * Maps the two flags onto the machine's four show and hide events.
	 */
	public void setNavigationBarHidden(boolean hidden, boolean animated) {
		if(animated) {
			if(hidden) {
				navigationBarShowHideAnimationFsm_.hide();
			}
			else {
				navigationBarShowHideAnimationFsm_.show();
			}
		}
		else {
			if(hidden) {
				navigationBarShowHideAnimationFsm_.hideWithoutAnimation();
			}
			else {
				navigationBarShowHideAnimationFsm_.showWithoutAnimation();
			}
		}
	}

	/**
	 * Pixel height used for layout offsets; it is derived from scale_, not from the bar view's
	 * getBarHeight.
	 */
	public int getScaledNavigationBarHeight() {
		return (int)(navigationBarHeight_ * scale_);
	}

	public int getNavigationBarHeight() {
		return navigationBarHeight_;
	}

	public void setNavigationBarHeight(int navigationBarHeight) {
		this.navigationBarHeight_ = navigationBarHeight;
		requestLayout();
	}

	public OnAnimationListener getOnAnimationListener() {
		return onAnimationListener_;
	}

	public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
		this.onAnimationListener_ = onAnimationListener;
	}

	/**
	 * Receives the start and end of each show/hide animation, as forwarded by the action
	 * callbacks.
	 */
	public static interface OnAnimationListener {
		void onAnimationStart();
		void onAnimationComplete();
	}
}
