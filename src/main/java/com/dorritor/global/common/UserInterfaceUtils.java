/*
 * UI helpers for hiding the soft keyboard, tearing down a WebView, discarding touch events of
 * secondary pointers, and testing an object's class for DisableMultiTouchPreventation. Bouncer is
 * a per-instance state machine. A ViewGroup feeds it events from onInterceptTouchEvent, which
 * records the press, and from onTouchEvent, which starts, continues or cancels a horizontal bounce
 * and reports it to a BounceListener. The static helpers share only the single empty
 * WebViewClient.
 */
package com.dorritor.global.common;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorritor.global.fragments.DisableMultiTouchPreventation;

/**
 * ユーザーインターフェース関連機能
 */
public class UserInterfaceUtils {
	/**
	 * releaseWebViewで差し替える空のWebViewClient
	 */
	private static final WebViewClient nullWevViewClient_ = new WebViewClient();

	/**
	 * ソフトウェアキーボードを隠す
	 *
	 * @param hostContext コンテキスト
	 * @param windowToken ソフトキーボードを開いているEditTextのIBinder
	 */
	public static void hideSoftwareKeyboard(final Context hostContext, final IBinder windowToken) {
		final InputMethodManager manager = (InputMethodManager) hostContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves on screen a keyboard that was shown with SHOW_FORCED.
		manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 指定されたWebViewを使用中止する。次の挙動を行う。<br>
	 * <ul>
	 * <li>WebViewは親ViewGroupから削除される
	 * <li>WebViewはdestroyされる
	 * <li>WebViewがWebViewClientを保持しなくなる
	 * </ul>
	 *
	 * @param webview 対象のWebView
	 */
	public static void releaseWebView(final WebView webview) {
		if (null != webview) {
			// The client is swapped before removal and destroy, so any callback raised during
			// teardown reaches the empty client instead of the caller's.
			webview.setWebViewClient(nullWevViewClient_);
			final ViewGroup vg = (ViewGroup) webview.getParent();
			if (null != vg) {
				// The WebView is detached from its parent before destroy() is called.
				vg.removeView(webview);
			}
			webview.destroy();
		}
	}

	/**
	 * マルチタッチイベントの禁止を行う。pointer indexが0以外のイベントは捨てる対象とする。<br>
	 * pointer indexはgetActionIndex()を使用する。
	 *
	 * @return true 捨てるべきイベントの場合
	 */
	public static boolean preventMultiTouchEvent(final MotionEvent ev) {
		ULog.d("MULTI_TOUCH", "action=" + ev.getAction() + " pointerIndex=" + ev.getActionIndex()
				+ " pointerCount=" + ev.getPointerCount());
		// getActionIndex() is 0 for ACTION_DOWN, ACTION_UP and ACTION_MOVE. Only pointer-down/up
		// events whose pointer index is above 0 are dropped, and moves still pass while several
		// fingers are down.
		return ev.getActionIndex() > 0;
	}

	/**
	 * DisableMultiTouchPreventationのAnnotationが付いているかどうかをチェックする
	 * 
	 * @param obj 判定対象
	 * @return true Annotationが付いている場合
	 */
	public static boolean checkMultiTouchPreventationDisabled(final Object obj) {
		// Uses the runtime class of obj, which must not be null.
		final Class<?> cls = obj.getClass();
		final DisableMultiTouchPreventation annotation = cls.getAnnotation(DisableMultiTouchPreventation.class);
		return null != annotation;
	}

	/**
	 * ViewGroupの左右バウンスを判定するためのもの。<br>
	 * ViewGroupのonInterceptTouchEventからはonInterceptTouchEvent()を、onTouchEventから
	 * はonTouchEvent()を呼び出し、その戻り値を呼び出し元で利用する。
	 */
	public static class Bouncer {
		/**
		 * バウンス通知を受けるオブジェクト
		 */
		private BounceListener bounceListener_;

		/**
		 * バウンス判定の状態
		 */
		private enum State {
			NULL,
			/**
			 * NULL is idle. WILL_BE_BOUNCING means a press was recorded. BOUNCING means a
			 * horizontal drag has started and the listener is being notified.
			 */
			WILL_BE_BOUNCING,
			BOUNCING,
		}

		/**
		 * 左右バウンスの状態遷移の扱いをするための状態
		 */
		private State state_ = State.NULL;
		/**
		 * フリック動作の初期X座標
		 */
		private float startX_;
		/**
		 * フリック動作の初期Y座標
		 */
		private float startY_;
		/**
		 * フリックの初期時間
		 */
		private long startTime_;
		/**
		 * 左方向へのフリックが有効か
		 */
		private boolean leftEnabled_;

		/**
		 * 右方向へのフリックが有効か
		 */
		private boolean rightEnabled_;

		/**
		 * 現在のバウンスが左方向へのフリックで開始されたか
		 */
		private boolean bouncingLeft_;

		/**
		 * ACTION_DOWNで初期位置と時刻を記録し、状態をWILL_BE_BOUNCINGにする。<br>
		 * 左右ともdisabledの場合は何もしない。常にfalseを返す。
		 */
		public boolean onInterceptTouchEvent(final MotionEvent ev) {
			final int action = ev.getAction();
			// ACTION_MASK strips the pointer-index bits, so pointer events are compared by their
			// action alone.
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				if (isLeftEnabled() || isRightEnabled()) {
					// 左右ともdisabledの場合動作不必要
					startX_ = ev.getX();
					startY_ = ev.getY();
					startTime_ = AnimationUtils.currentAnimationTimeMillis();
					// Only this method arms the machine, so after a cancel, further moves are
					// ignored until the next ACTION_DOWN reaches it.
					state_ = State.WILL_BE_BOUNCING;
				}
				break;
			default:
				break;
			}
			// Always false, so the ViewGroup never takes the gesture from its children at this
			// stage.
			return false;
		}

		public BounceListener getBounceListener() {
			return bounceListener_;
		}

		public void setBounceListener(BounceListener bounceListener) {
			this.bounceListener_ = bounceListener;
		}

		public boolean isLeftEnabled() {
			return leftEnabled_;
		}

		public void setLeftEnabled(boolean leftEnabled) {
			this.leftEnabled_ = leftEnabled;
		}

		public boolean isRightEnabled() {
			return rightEnabled_;
		}

		public void setRightEnabled(boolean rightEnabled) {
			this.rightEnabled_ = rightEnabled;
		}

		public boolean onTouchEvent(final MotionEvent ev) {
			final int action = ev.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// The press was already recorded in onInterceptTouchEvent.
				break;
			case MotionEvent.ACTION_MOVE: {
				if (state_ == State.WILL_BE_BOUNCING) {
					if (Math.abs(ev.getX() - startX_) > Math.abs(ev.getY() - startY_)) {
						// 横方向の移動が縦方向より大きい場合のみバウンスを開始する
						if (isLeftEnabled() && ev.getX() > startX_) {
							// The start point is reset to the current position, so the first
							// onBouncing call always reports deltaX 0. The listener must be set
							// before a bounce can start.
							startX_ = ev.getX();
							startY_ = ev.getY();
							startTime_ = AnimationUtils.currentAnimationTimeMillis();
							state_ = State.BOUNCING;
							bouncingLeft_ = true;
							bounceListener_.onBouncing(startTime_, ev.getX() - startX_);
							return true;
						} else if (isRightEnabled() && ev.getX() < startX_) {
							startX_ = ev.getX();
							startY_ = ev.getY();
							startTime_ = AnimationUtils.currentAnimationTimeMillis();
							state_ = State.BOUNCING;
							bouncingLeft_ = false;
							bounceListener_.onBouncing(startTime_, ev.getX() - startX_);
							return true;
						}
					}
				} else if (state_ == State.BOUNCING) {
					// バウンス中は現在位置を見つつ継続かキャンセルかを判定する
					if (isLeftEnabled() && bouncingLeft_ && ev.getX() > startX_) {
						bounceListener_.onBouncing(startTime_, ev.getX() - startX_);
						return true;
					} else if (isLeftEnabled() && bouncingLeft_ && ev.getX() <= startX_) {
						bounceListener_.onBounceCancelled(startTime_);
						state_ = State.NULL;
						return true;
					} else if (isRightEnabled() && !bouncingLeft_ && ev.getX() < startX_) {
						bounceListener_.onBouncing(startTime_, ev.getX() - startX_);
						return true;
					} else if (isRightEnabled() && !bouncingLeft_ && ev.getX() >= startX_) {
						bounceListener_.onBounceCancelled(startTime_);
						state_ = State.NULL;
						return true;
					}
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Lifting or cancelling during a bounce is reported as a cancel; the listener has
				// no separate completion callback.
				if (state_ == State.BOUNCING) {
					bounceListener_.onBounceCancelled(startTime_);
					state_ = State.NULL;
					return true;
				} else {
					state_ = State.NULL;
				}
				break;
			default:
				break;
			}
			return false;
		}
	} 

	/**
	 * バウンス処理の通知先<br>
	 */
	public interface BounceListener {
		/**
		 * バウンスがキャンセルされたことを通知する
		 * @param startTime バウンスを開始したときのタイム
		 */
		void onBounceCancelled(long startTime);

		/**
		 * move distance X = deltaXが発生
		 * @param startTime バウンスを開始したときのタイム
		 * @param deltaX ムーブの値のDelta
		 */
		void onBouncing(long startTime, float deltaX);
	}
}
