package com.dorritor.global.modules.generic_webview.controllers;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.modules.generic_webview.Html5WebViewWithUI;
import com.dorritor.global.modules.generic_webview.LocalStorageMystoreModel;
import com.dorritor.global.modules.generic_webview.controllers.fsm.WebViewLocalStorageAction;
import com.dorritor.global.modules.generic_webview.controllers.fsm.WebViewLocalStorageStateMachine;

import java.util.Observable;
import java.util.Observer;

/**
 * local storage に最新の店舗情報を与えるためのクラス
 *
 * <pre>
 * ページの読み込み状態とデータの更新に応じて、対象URLの場合にJavaScriptをロードします
 * </pre>
 */
public class WebViewLocalStorageController {
	private static final String TAG = "WebViewLocalStorageController";

	/** log object */
	private final DebugLogger debugLogger_ = new DebugLogger(WebViewLocalStorageController.class, "WebViewLocalStorageController");

	/**
	 * Source of both the URL check and the script; observed only between onStart and onStop.
	 */
	private final LocalStorageMystoreModel localStorageMystoreModel_;

	private final WebViewLocalStorageStateMachine stateMachine_;

	/** Web view */
	private Html5WebViewWithUI view_;

	/** 読み込み済みのURL */
	private String url_;

	/**
	 * Only my-store item updates reach the state machine; other notifications, and non-Message
	 * data, are ignored.
	 */
	private Observer observer_ = new Observer() {
		@Override
		public void update(Observable observable, Object data) {
			debugLogger_.log("Observer#update");

			// 更新になった場合
			if (data instanceof Message) {
				// if my-store item was updated...
				if (((Message)data).what == R.id.msg_item) {
					stateMachine_.notifyDataChanged();
				}
			}
		}
	};

	private final WebViewLocalStorageAction action_ = new WebViewLocalStorageAction() {
		@Override
		public void setUrl(String url) {
			debugLogger_.log("setUrl", url);

			// The state machine hands over the URL of the finished page; this is the URL later
			// checked before injecting script.
			url_ = url;
		}

		@Override
		public void onEvaluateJavaScript() {
			debugLogger_.log("onEvaluateJavaScript url_=" + url_);

			// ストレージへの書き込みが必要なURLかどうかをチェック
			if (localStorageMystoreModel_.shouldWriteMyStoreIdsToLocalStorage(url_)) {
				loadJavaScript(localStorageMystoreModel_.getLocalStorageUpdateJS());
			}
		}

		@Override
		public void onSkipDataChanged() {
			debugLogger_.log("onSkipDataChanged");
		}
	};

	public WebViewLocalStorageController(LocalStorageMystoreModel localStorageMystoreModel) {
		localStorageMystoreModel_ = localStorageMystoreModel;

		stateMachine_ = new WebViewLocalStorageStateMachine(action_);
		stateMachine_.setDebugFlag(false);
		stateMachine_.enterStartState();
	}

	/**
	 * Called when the web view is created.
	 *
	 * @param view WebView
	 * @param url url
	 */
	public void onCreateView(Html5WebViewWithUI view, String url) {
		view_ = view;

		// Started per view; onDestroyView stops it so data changes after the view is gone do not
		// inject script.
		stateMachine_.start();

		if (localStorageMystoreModel_.shouldWriteMyStoreIdsToLocalStorage(url)) {
			// Fetch is only triggered when no stores are cached; completion arrives through the
			// observer as a data change.
			if (localStorageMystoreModel_.isMyStoreEmpty()) {
				localStorageMystoreModel_.asyncGetMyStore();
			}
		}
	}

	/**
	 * Called when the web view is destroyed.
	 */
	public void onDestroyView() {
		// view_ is not cleared, but the stopped machine is expected not to ask for script
		// evaluation.
		stateMachine_.stop();
	}

	/**
	 * add self as an observer of LocalStorageMystoreModel
	 */
	public void onStart() {
		localStorageMystoreModel_.addObserver(observer_);
	}

	/**
	 * remove self as an observer of LocalStorageMystoreModel
	 */
	public void onStop() {
		localStorageMystoreModel_.deleteObserver(observer_);
	}

	/**
	 * page on started
	 *
	 * @param view WebView
	 * @param url url string
	 * @param icon favicon
	 */
	public void onPageStarted(WebView view, String url, Bitmap icon) {
		debugLogger_.log("onPageStarted", "url=" + url);

		// Loading started.
		stateMachine_.startLoading();
	}

	/**
	 * New url loaded.
	 *
	 * @param view web view
	 * @param url url
	 */
	public void onPageFinished(WebView view, String url) {
		debugLogger_.log("onPageFinished", "url=" + url);

		// Loading finished.
		stateMachine_.finishLoading(url);
	}

	/**
	 * on received error
	 *
	 * @param view web view
	 * @param errorCode error code
	 * @param description error message
	 * @param failingUrl failing url
	 */
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		debugLogger_.log("onReceivedError", "failingUrl=" + failingUrl);

		// Loading failed.
		stateMachine_.notifyError();
	}

	// ========================================
	// Misc
	// ========================================

	private void loadJavaScript(String javaScriptString) {
		debugLogger_.log("loadJavaScript", javaScriptString);

		// Empty or null script is skipped, as is a call before onCreateView set the view.
		if (!TextUtils.isEmpty(javaScriptString)) {
			if (view_ != null) {
				// Passed to loadUrl, so the model's script string must be a form loadUrl runs as
				// script, such as a javascript: URL.
				view_.loadUrl(javaScriptString);
			}
		}
	}
}
