/*
 * When run, detaches the WebView if it is still reachable and then destroys it.
 */
package com.dorritor.global.common;

import android.webkit.WebView;

 public class WebViewRemover extends ViewRemover<WebView> {
	public WebViewRemover(final WebView webview) {
		super(webview);
	}

	@Override
	protected void onPostRemoveFromParent(final WebView view) {
		view.destroy();
	}
}
