/*
 * Defines the two callbacks a web page load reports: page start, and a URL-loading query whose
 * true result claims the URL.
 */
package com.dorritor.global.modules.generic_webview.signals;

import android.webkit.WebView;

import com.dorritor.global.modules.generic_webview.WebFragment;

public interface WebViewClientSignalInterface {

    void onPageStarted(WebFragment fragment, String url);

    boolean shouldOverrideUrlLoading(WebFragment fragment, WebView view, String url);

}
