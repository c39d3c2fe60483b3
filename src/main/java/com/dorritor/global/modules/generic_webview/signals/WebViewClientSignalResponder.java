/*
 * Implements every callback as a no-op, returning false from shouldOverrideUrlLoading so it never
 * claims a URL; subclasses can override only the callbacks they need.
 */
package com.dorritor.global.modules.generic_webview.signals;

import android.webkit.WebView;

import com.dorritor.global.modules.generic_webview.WebFragment;

public class WebViewClientSignalResponder implements WebViewClientSignalInterface {

    @Override
    public void onPageStarted(WebFragment fragment, String url) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebFragment fragment, WebView view, String url) {
        return false;
    }
    
}
