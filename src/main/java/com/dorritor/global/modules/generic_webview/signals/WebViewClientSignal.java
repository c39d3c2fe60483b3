/*
 * Relays web view client callbacks to each responder from SignalBase, and itself implements the
 * responder interface.
 */
package com.dorritor.global.modules.generic_webview.signals;

import android.webkit.WebView;

import com.dorritor.global.common.signals.SignalBase;
import com.dorritor.global.modules.generic_webview.WebFragment;

public class WebViewClientSignal extends SignalBase<WebViewClientSignalInterface> implements
        WebViewClientSignalInterface {

    @Override
    public void onPageStarted(WebFragment fragment, String url) {
        for (WebViewClientSignalInterface listener : getResponders()) {
            listener.onPageStarted(fragment, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebFragment fragment, WebView view, String url) {
        // The first responder returning true ends the loop, so later responders are not asked; no
        // responders, or none returning true, gives false.
        for (WebViewClientSignalInterface listener : getResponders()) {
            if (listener.shouldOverrideUrlLoading(fragment, view, url)) {
                return true;
            }
        }
        return false;
    }

}
