/*
 * Contract for a native action a web page can call, answered through the callback.
 */
package com.dorritor.global.modules.web_api.handlers;

import android.net.Uri;
import android.webkit.WebView;

import com.dorritor.global.modules.generic_webview.WebFragment;

public interface WebApiHandler {
    void handleApi(WebFragment webViewFragment, WebView webView, String apiName, Uri uri, WebApiResultCallback callback);
}
