/*
 * Sets the title of the enclosing navigation fragment from the page's title query parameter. If
 * the web fragment has no parent navigation fragment, the request does nothing.
 */
package com.dorritor.global.modules.web_api.handlers;

import android.net.Uri;
import android.webkit.WebView;

import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.modules.generic_webview.WebFragment;

public class SetTitleHandler implements WebApiHandler {

    @Override
    public void handleApi(WebFragment webViewFragment, WebView webView, String apiName, Uri uri, WebApiResultCallback callback) {
        String title = uri.getQueryParameter("title");

        UQNavigationFragment navigationFragment = webViewFragment.getParentNavigationFragment();
        if (navigationFragment != null) {
            navigationFragment.setNavigationTitle(title);
        }
    }
}
