/*
 * Extends WebView with JavaScript, DOM storage, zoom and form settings, back-key handling through
 * a WebViewHistoryController, and full-screen HTML5 video through an inner WebChromeClient. When a
 * page asks for a custom view, the client keeps it in customView_, turns on full-screen mode and
 * tells the video listener; hiding undoes those steps and reloads the page. Scroll and over-scroll
 * events go to an optional listener after the WebView has handled them, and touch events go to
 * another listener before it does. destroy removes any video that is showing before it detaches
 * and destroys the view.
 */
package com.dorritor.global.modules.generic_webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.modules.generic_webview.controllers.WebViewHistoryController;

import java.lang.reflect.Field;

public class Html5WebView extends WebView {
    private DebugLogger logger_ = new DebugLogger(getClass(), "Html5WebView");
    private Html5WebViewVideoPlayingListener videoPlayingListener;

    /**
     * ビデオ再生開始・終了のリスナ。
     */
    public static interface Html5WebViewVideoPlayingListener {
        /**
         * ビデオ再生開始で呼ばれる。
         *
         * @param videoView ビデオのView
         */
        public void showVideoView(View videoView);

        /**
         * ビデオ再生終了で呼ばれる。
         *
         * @param videoView ビデオのView
         */
        public void hideVideoView(View videoView);
    }

    /**
     * OnScrollChangedリスナ。
     */
    public interface OnScrollChangedListener {
        /**
         * スクロール時に呼ばれる。
         *
         * @param l x座標
         * @param t y座標
         * @param oldl 旧x座標
         * @param oldt 旧y座標
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);

        /**
         * オーバースクロール時に呼ばれる。
         *
         * @param scrollX x座標
         * @param scrollY y座標
         * @param clampedX x方向で端に達したかどうか
         * @param clampedY y方向で端に達したかどうか
         */
        void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                boolean clampedY);
    }

    /**
     * The full-screen video container; it is non-null exactly while fullScreenMovieMode_ is true,
     * because both are set and cleared together.
     */
    private FrameLayout customView_;

    private boolean fullScreenMovieMode_;

    /**
     * Callback from the last accepted onShowCustomView; destroy sets it to null.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    private MyWebChromeClient mWebChromeClient;

    /**
     * Decides back navigation; it is built from the offline page URL string.
     */
    private WebViewHistoryController historyController_;

    /**
     * ビデオ読込み中に表示するView。
     */
    private View videoLoadingProgressView_;

    /**
     * {@link OnScrollChangedListener}インスタンス。
     */
    private OnScrollChangedListener onScrollChangedListener_;

	/**
	 * Html5WebViewを生成します。
	 * <p>
	 * ・ビデオ再生のKeyDown処理は、Html5WebViewが内包するChromeClientクラスで行います。<br>
	 * ・戻るボタンのKeyDown処理は{@link #onKeyDown(int, KeyEvent)}で行います。<br>
	 *
	 */
	public Html5WebView(Context context) {
        super(context);
        // This constructor passes the application context to init, the others pass the given
        // context; init uses it only to read a string resource.
        init(context.getApplicationContext());
	}

	public Html5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
	}

	public Html5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
	}

	private void init(Context context) {
        historyController_ = new WebViewHistoryController(context.getString(R.string.offline_page_url));

        // アプリに組み込まれたChromeClientをWebViewに登録し、
        // Web動画の再生を可能にします
        mWebChromeClient = new MyWebChromeClient();
        setWebChromeClient(mWebChromeClient);

		// Settings are skipped in the layout editor, where isInEditMode() is true.
		if (isInEditMode() == false) {
			WebSettings settings = getSettings();
	        settings.setBuiltInZoomControls(true);	// ズーム機能の利用
	        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);	// WebViewの内容をフィットさせる
	        settings.setUseWideViewPort(true);	// wideViewportを設定する
	        settings.setLoadWithOverviewMode(true);	// 幅に合わせる
			settings.setSavePassword(true);	// Webフォームのパスワードを保存
			settings.setSaveFormData(true);	// Webフォームの入力データを保存
			settings.setSupportZoom(true);		//　pageのカスタマイズのためのzoomサポートの設定
			settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);		//中くらいのdensityを設定しデフォルト保持。pageのカスタマイズ時はpage側で設定すること

			try {
				// ズームのfieldを取得しfalseを設定します。
				Field f = settings.getClass().getDeclaredField("mBuiltInZoomControls");
				f.setAccessible(true);
				f.set(settings, false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// JavaScriptとプラグインの有効化
			enableJavaScriptPlugins(settings);
			
			settings.setDomStorageEnabled(true);// DOMストレージの有効化

		}
	}
	/**
	 * JavaScriptやプラグインの利用を有効にします。
	 * @param ws
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void enableJavaScriptPlugins(WebSettings ws) {
			ws.setJavaScriptEnabled(true);
			ws.setPluginState(WebSettings.PluginState.ON);
	}

	/**
	 * ブラウザの戻るボタン処理を行います。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 履歴コントローラで戻れた場合はイベントを消費します。
		if ((keyCode == KeyEvent.KEYCODE_BACK) && historyController_.goBack(this)) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void destroy() {
		logger_.log("destroy()");
		// Hiding any video first sends hideVideoView to the listener and resets full-screen state
		// before the view is detached and destroyed.
		if (mWebChromeClient != null)
			mWebChromeClient.onHideCustomView();

		mCustomViewCallback = null;
		// Removed from its parent before super.destroy().
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			parent.removeView(this);
		}
		super.destroy();
	}

	public FrameLayout getCustomView() {
		return customView_;
	}

	public void stopFullScreenMovie() {
		// Leaves full screen through the chrome client, which reloads the page; with no video
		// showing it only logs.
		if (mWebChromeClient != null) {
			mWebChromeClient.onHideCustomView();
		}
	}

	public boolean isFullScreenMovieMode() {
		return fullScreenMovieMode_;
	}

	/**
	 * @return videoLoadingProgressView_
	 */
	public View getVideoLoadingProgressView() {
		return videoLoadingProgressView_;
	}

	/**
	 * @param videoLoadingProgressView_ the videoLoadingProgressView_ to set
	 */
	public void setVideoLoadingProgressView(View videoLoadingProgressView_) {
		this.videoLoadingProgressView_ = videoLoadingProgressView_;
	}

	/**
	 * @return videoPlayingListener
	 */
	public Html5WebViewVideoPlayingListener getVideoPlayingListener() {
		return videoPlayingListener;
	}

	/**
	 * @param videoPlayingListener the videoPlayingListener to set
	 */
	public void setVideoPlayingListener(
			Html5WebViewVideoPlayingListener videoPlayingListener) {
		this.videoPlayingListener = videoPlayingListener;
	}

	private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            onShowCustomView(view, callback);
        }

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			super.onShowCustomView(view, callback);
			logger_.log("MyWebChromeClient::onShowCustomView()");
			// Only one custom view at a time: while one is showing, a new one is turned down at
			// once through its own callback.
			if (customView_ != null) {
				callback.onCustomViewHidden();
				return;
			} else if (checkVideoView(view)) {
				fullScreenMovieMode_ = true;
				FrameLayout frame = (FrameLayout) view;
				View firstChild = frame.getChildAt(0);

				view.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
				// Back on the video child leaves full screen on key down; other keys are left
				// unhandled.
				firstChild.setOnKeyListener(new View.OnKeyListener() {
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						boolean handled = false;
						if (keyCode == KeyEvent.KEYCODE_BACK
								&& event.getAction() == KeyEvent.ACTION_DOWN) {
							onHideCustomView();
							handled = true;
						}
						return handled;
					}
				});

				customView_ = (FrameLayout) view;
				customView_.setBackgroundColor(Color.BLACK);
				customView_.bringToFront();
				customView_.setVisibility(View.VISIBLE);
				// Kept so onHideCustomView can tell the WebView that the custom view was closed.
				mCustomViewCallback = callback;
				if (videoPlayingListener != null) {
					videoPlayingListener.showVideoView(customView_);
				}

			}
		}

		@Override
		public void onHideCustomView() {
			super.onHideCustomView();
			logger_.log("MyWebChromeClient::onHideCustomView()");
			// Returns early when no video is showing, so destroy and stopFullScreenMovie can call
			// this unconditionally.
			if (customView_ == null) {
				return;
			}
			if (mCustomViewCallback != null) {
				// chromium実装のコールバックは呼び出さない。
				if (!(mCustomViewCallback.getClass().getName().contains(".chromium."))) {
					mCustomViewCallback.onCustomViewHidden();
				}
			}

			if (videoPlayingListener != null) {
				videoPlayingListener.hideVideoView(customView_);
			}

			// After every exit from full screen the WebView is made visible, the state is cleared
			// and the page is reloaded.
			setVisibility(View.VISIBLE);
			customView_ = null;
			fullScreenMovieMode_ = false;
			reload();
		}

		@Override
		public View getVideoLoadingProgressView() {
			// A view set through setVideoLoadingProgressView replaces the default one shown while
			// a video loads.
			if (videoLoadingProgressView_ != null) {
				return videoLoadingProgressView_;
			} else {
				return super.getVideoLoadingProgressView();
			}
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			// 受信したタイトルをログ出力します。
			logger_.log("MyWebChromeClient::onReceivedTitle() title=\"" + title + "\"");
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin,
				GeolocationPermissions.Callback callback) {
			// GeoLocation
			callback.invoke(origin, true, false);
		}

		private boolean checkVideoView(View view) {
			boolean result = false;

			if (view == null || !(view instanceof FrameLayout)) {
				return result;
			}
			FrameLayout frame = (FrameLayout) view;
			View firstChild = frame.getChildAt(0);
			if (firstChild != null) {
				result = true;
			}

			return result;
		}
	}

    /**
     * スクロール時にリスナへ通知します。
     *
     * @see android.webkit.WebView
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The listener is told after the WebView has processed the scroll, with the same
        // coordinates.
        if (onScrollChangedListener_ != null) {
            onScrollChangedListener_.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        if (onScrollChangedListener_ != null) {
            onScrollChangedListener_.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    /**
     * タッチイベントのリスナ。
     */
    public interface OnCustomTouchEventListener {
        /**
         * タッチイベントで呼ばれます。このMotionEventはWebViewのdispatchTouchEvent処理に渡されます。
         *
         * @param view View
         * @param motionEvent MotionEvent
         */
        void onTouch(View view, MotionEvent motionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch listener sees every event before the WebView but cannot consume it; the result
        // always comes from super.
        if (getOnCustomTouchEventListener() != null) {
            getOnCustomTouchEventListener().onTouch(this, ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * @return OnScrollChangedListenerを取得します。
     */
    public OnScrollChangedListener getOnScrollChangedListener() {
        return onScrollChangedListener_;
    }

    /**
     * @param onScrollChangedListener OnScrollChangedListenerを設定します。
     */
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        // Passing null stops scroll and over-scroll forwarding.
        onScrollChangedListener_ = onScrollChangedListener;
    }

    /**
     * タッチイベントのリスナ。
     */
    private OnCustomTouchEventListener onCustomTouchEventListener_;

    /**
     * @return onCustomTouchEventListener
     */
    public OnCustomTouchEventListener getOnCustomTouchEventListener() {
        return onCustomTouchEventListener_;
    }

    /**
     * @param customTouchEventListener TouchEventListenerを設定します。
     */
    public void setOnCustomTouchEventListener(OnCustomTouchEventListener customTouchEventListener) {
        // Passing null stops touch forwarding.
        onCustomTouchEventListener_ = customTouchEventListener;
    }
}
