/*
 * Couples a web view's scrolling and touches to showing or hiding the navigation bar and toolbar
 * of a parent navigation fragment, through two state machines. Touch and scroll events from the
 * web view feed the touch machine, whose scroll actions are forwarded to the toolbar machine. The
 * toolbar machine calls back into this class to read the animation flag, set the ignore-scroll
 * flag and show, hide or animate the navigation bar. Page-load events reach the toolbar machine
 * through the dispatcher methods. onCreateView must run before events arrive, because the
 * callbacks use the views it stores; onDestroyView clears them again.
 */
package com.dorritor.global.modules.generic_webview.controllers;

import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.navigation_bar.NavigationBarRootContainer;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.modules.generic_webview.Html5WebView;
import com.dorritor.global.modules.generic_webview.Html5WebViewWithUI;
import com.dorritor.global.modules.generic_webview.controllers.fsm.WebToolbarAction;
import com.dorritor.global.modules.generic_webview.controllers.fsm.WebToolbarFsm;
import com.dorritor.global.modules.generic_webview.controllers.fsm.WebTouchEventAction;
import com.dorritor.global.modules.generic_webview.controllers.fsm.WebTouchEventFsm;

/**
 * UQ 共通の Toolbar 管理ロジック
 *
 * 画面スクロールに応じ Toolbar を隠す /hide
 * 画面上下にスクロールした時にアニメーション
 */
public class WebToolbarController {
	/** ログオブジェクト */
	private final DebugLogger debugLogger_ = new DebugLogger(WebToolbarController.class, "WebToolbarController");

	/** Fsm of WebToolbar. */
	private final WebToolbarFsm fsm_;

	/** Fsm of TouchEventAction. */
	private final WebTouchEventFsm touchEventFsm_;

	/** Flag whether tool bar for navigation is enabled. */
	private boolean toolbarEnabled_ = true;

	/** Flag whether tool bar is animated. */
	private boolean toolbarAnimationEnabled_ = true;

	/** Flag whether scroll event is ignored. */
	private boolean ignoreScrollEvent_ = false;

	/** Flag whether disable hiding toolbar by scrolling. */
	private boolean disableNavigationHideByScroll_ = true;

	/** Navigation fragment which toolbar is added */
	private UQNavigationFragment parentNavigationFragment_;

	/** WebView object */
	private Html5WebView html5WebView_;

	/**
	 * Read here only as a liveness check: while it is null, scroll changes are dropped.
	 */
	private Html5WebViewWithUI userInterfaceView_;

	/** Scroll event listener. */
	private Html5WebView.OnScrollChangedListener onScrollChangedListener_ = new Html5WebView.OnScrollChangedListener() {
		@Override
		public void onScrollChanged(int l, int t, int oldl, int oldt) {
			debugLogger_.log("onScrollChanged", "t=" + t);

			// if view out of life-cycle...
			if (userInterfaceView_ == null) {
				// Before onCreateView or after onDestroyView, scroll changes are ignored entirely.
				return;
			}

			// if scrolling by web-scroll is ignored...
			if (ignoreScrollEvent_) {
				// The flag drops exactly one scroll change and then clears itself, so the next
				// real scroll is handled again.
				ignoreScrollEvent_ = false;

			} else {
				// With hiding by scroll disabled, which is the default from the no-argument
				// constructor, scroll changes never reach the touch machine.
				if (isDisableNavigationHideByScroll()) {
					return;
				}

				// if scrolled down...
				if (t - oldt > 10) {
					// A move must exceed 10 pixels to count: t=150 with oldt=130 gives 20 and
					// scrolls down, t=130 with oldt=150 gives -20 and scrolls up, and any delta
					// from -10 to 10 does nothing.
					touchEventFsm_.scrollDown();

					// else if scrolled up...
				} else if (t - oldt < -10) {
					touchEventFsm_.scrollUp();
				}
			}
		}

		@Override
		public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
			debugLogger_.log("onOverScrolled", "scrollY=" + scrollY + " clampedY=" + clampedY);

			// Only a vertical clamp, meaning the top or bottom edge was hit, is reported; a
			// horizontal clamp is not.
			if (clampedY) {
				fsm_.notifyOverScrolled();
			}
		}
	};

	/** Touch event listener for using hiding toolbar by scroll. */
	private Html5WebView.OnCustomTouchEventListener onTouchListener_ = new Html5WebView.OnCustomTouchEventListener() {
		@Override
		public void onTouch(View view, MotionEvent motionEvent) {
			// Only down, up and cancel go to the touch machine; move and other actions are left
			// out.
			switch (motionEvent.getActionMasked()) {
				case MotionEvent.ACTION_DOWN: {
					touchEventFsm_.touchDown();
					break;
				}
				case MotionEvent.ACTION_UP: {
					touchEventFsm_.touchUp();
					break;
				}
				case MotionEvent.ACTION_CANCEL: {
					touchEventFsm_.touchCancel();
					break;
				}

			}
		}
	};

	/**
	 * Defaults to not hiding the bars on scroll.
	 */
	public WebToolbarController() {
		this(true);
	}

	public WebToolbarController(boolean disableNavigationHideByScroll) {
		setDisableNavigationHideByScroll(disableNavigationHideByScroll);

		// Initialize FSM of touch event action.
		touchEventFsm_ = new WebTouchEventFsm(new WebTouchEventAction() {
			@Override
			public void onScrollDown() {
				// fsm_ is read when this callback runs, so scroll actions are forwarded to the
				// toolbar machine.
				fsm_.scrollDown();
			}

			@Override
			public void onScrollUp() {
				fsm_.scrollUp();
			}
		});
		touchEventFsm_.setDebugFlag(false);
		// Each machine must enter its start state before it can take events.
		touchEventFsm_.enterStartState();

		// Initialize FSM of WebToolbar.
		fsm_ = new WebToolbarFsm(new WebToolbarAction() {
			@Override
			public boolean isToolbarAnimationEnabled() {
				return toolbarAnimationEnabled_;
			}

			@Override
			public void setIgnoreScrollEvent(boolean ignore) {
				ignoreScrollEvent_ = ignore;
			}

			@Override
			public void setScrollEventIgnored(boolean scrollEventIgnored) {
				// Both names set the same ignoreScrollEvent_ flag.
				setIgnoreScrollEvent(scrollEventIgnored);
			}

			@Override
			public void setPageLoading(boolean b) {

			}

			@Override
			public void configureToolbarVisibility() {
				// if object is not alive...
				if (parentNavigationFragment_ == null) {
					return;
				}

				// The two bars swap places: an enabled toolbar hides the navigation bar, and a
				// disabled one shows it. Both changes happen without animation.
				parentNavigationFragment_.setToolbarHidden(!toolbarEnabled_);
				parentNavigationFragment_.setNavigationBarHidden(toolbarEnabled_, false);
			}

			@Override
			public void hideNavigationBar() {
				// if object is not alive...
				if (parentNavigationFragment_ == null) {
					return;
				}

				// The second argument is false here and true in the startAnimation methods, which
				// is what separates an instant change from an animated one.
				parentNavigationFragment_.setNavigationBarHidden(true, false);
			}

			@Override
			public void showNavigationBar() {
				// if object is not alive...
				if (parentNavigationFragment_ == null) {
					return;
				}

				parentNavigationFragment_.setNavigationBarHidden(false, false);
			}

			@Override
			public void startAnimationToShowNavigationBar() {
				// if object is not alive...
				if (parentNavigationFragment_ == null) {
					return;
				}

				parentNavigationFragment_.setNavigationBarHidden(false, true);
			}

			@Override
			public void startAnimationToHideNavigationBar() {
				// if object is not alive...
				if (parentNavigationFragment_ == null) {
					return;
				}

				parentNavigationFragment_.setNavigationBarHidden(true, true);
			}

			// Runs html5WebView_.post, so it depends on onCreateView having stored the web view.
			// The touch machine is told on a later pass of the message queue, not inside the
			// animation callback.
			@Override
			public void onAnimationStart() {
				// Notify the touch FSM that the navigation bar is moving.
				html5WebView_.post(new Runnable() {
					@Override
					public void run() {
						touchEventFsm_.notifyNavigationBarMoving();
					}
				});
			}

			@Override
			public void onAnimationComplete() {

			}
		});
		fsm_.setDebugFlag(false);
		// Machines start here; the views they act on arrive only with onCreateView.
		fsm_.enterStartState();
	}

	/**
	 * WebToolbarController、生成時に呼び出されます。
	 *
	 * @param html5WebView	WebView object
	 * @param userInterfaceView Html5WebViewWithUI object
	 * @param parentNavigationFragment	UQNavigationFragment object
	 * @param footerView	footer view of WebView
	 */
	public void onCreateView(Html5WebView html5WebView, Html5WebViewWithUI userInterfaceView, UQNavigationFragment parentNavigationFragment, View footerView) {
		debugLogger_.log("onCreateView toolbarEnabled_=" + toolbarEnabled_ + " fsm_=" + fsm_.getState().getName());

		// フッター長の設定
		int toolbarHeight = footerView.getResources().getInteger(R.integer.generic_webview_toolbar_height);
		int footerShadowHeight = footerView.getResources().getInteger(R.integer.generic_webview_toolbar_shadow_height);

		// フッターViewを追加。
		NavigationBarRootContainer navigationBarRootContainer = parentNavigationFragment.getContentView();
		navigationBarRootContainer.setFooterView(footerView);
		// The footer height excludes its shadow: a toolbar height of 50 and a shadow height of 4
		// give a footer of 46 with a 4-pixel shadow.
		navigationBarRootContainer.setFooterHeight(toolbarHeight - footerShadowHeight);
		navigationBarRootContainer.setFooterShadowHeight(footerShadowHeight);

		html5WebView_ = html5WebView;
		// Assigning these listeners routes the web view's scroll and touch events into the two
		// machines.
		html5WebView_.setOnScrollChangedListener(onScrollChangedListener_);
		html5WebView_.setOnCustomTouchEventListener(onTouchListener_);
		userInterfaceView_ = userInterfaceView;

		// フッターの表示、非表示をセットし、アニメーション完了をFSMに通知する
		parentNavigationFragment_ = parentNavigationFragment;
		// Matches the fragment's toolbar to the current enabled flag, which may have been set
		// before the view existed.
		parentNavigationFragment_.setToolbarHidden(!toolbarEnabled_); //コントローラーの状態と合わせておく
		parentNavigationFragment.getContentView().setOnAnimationListener(new NavigationBarRootContainer.OnAnimationListener() {
			@Override
			public void onAnimationStart() {
			}

			@Override
			public void onAnimationComplete() {
				// Posted to the content view, so the toolbar machine hears of completion after the
				// current callback returns.
				parentNavigationFragment_.getContentView().post(new Runnable() {
					@Override
					public void run() {
						fsm_.notifyAnimationComplete();
					}
				});
			}
		});
	}

	/**
	 * WebToolbarController、終了時。
	 *
	 */
	public void onDestroyView() {
		debugLogger_.log("onDestroyView");

		// Removes the footer and resets its sizes to zero, undoing onCreateView.
		NavigationBarRootContainer navigationBarRootContainer = parentNavigationFragment_.getContentView();
		navigationBarRootContainer.setFooterView(null);
		navigationBarRootContainer.setFooterHeight(0);
		navigationBarRootContainer.setFooterShadowHeight(0);

		html5WebView_.setOnScrollChangedListener(null);

		html5WebView_.setOnTouchListener(null);

		// Nulling these turns the null checks in the callbacks into no-ops after destruction.
		html5WebView_ = null;

		userInterfaceView_ = null;

		parentNavigationFragment_.getContentView().setOnAnimationListener(null);
		parentNavigationFragment_ = null;
	}

	public boolean isToolbarEnabled() {
		return toolbarEnabled_;
	}

	/**
	 * ナビゲーションバーの表示、非表示を設定します
	 *
	 * @param hidden flag whether toolbar is hidden.
	 */
	public void setToolBarHidden(boolean hidden) {
		debugLogger_.log("setToolBarHidden", "hidden=" + hidden);
		// Stores the inverse flag first, because configureToolbarVisibility reads toolbarEnabled_
		// when the machine calls it.
		toolbarEnabled_ = !hidden;
		fsm_.configureToolbarVisibility();
	}

	public boolean isDisableNavigationHideByScroll() {
		return disableNavigationHideByScroll_;
	}

	/**
	 * Read on every scroll change, so it takes effect at once.
	 */
	public void setDisableNavigationHideByScroll(boolean disableNavigationHideByScroll) {
		disableNavigationHideByScroll_ = disableNavigationHideByScroll;
	}

	public boolean isToolbarAnimationEnabled() {
		return toolbarAnimationEnabled_;
	}

	/**
	 * The toolbar machine reads this through isToolbarAnimationEnabled when choosing an animated
	 * or an instant change.
	 */
	public void setToolbarAnimationEnabled(boolean animationEnable) {
		toolbarAnimationEnabled_ = animationEnable;
	}

	// ================================================================================
	// # Event Dispatcher
	// ================================================================================
	// WebViewClient, FSMのイベントメソッドを実装
	// ================================================================================

	/**
	 * onPageStarted()されたらFSMに通知
	 *
	 */
	public void onPageStarted() {
		// Each dispatcher method only forwards to the toolbar machine; how it reacts depends on
		// its current state.
		fsm_.onPageStarted();
	}

	/**
	 * onReceivedError()されたらFSMに通知
	 *
	 */
	public void onReceivedError() {
		fsm_.onReceivedError();
	}

	/**
	 * onPageFinished()されたらFSMに通知
	 *
	 */
	public void onPageFinished() {
		fsm_.onPageFinished();
	}
}
