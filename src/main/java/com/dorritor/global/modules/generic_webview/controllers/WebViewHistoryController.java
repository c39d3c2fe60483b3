package com.dorritor.global.modules.generic_webview.controllers;

import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

/**
 * offline pageをバックしている際にエラーページに戻ってしまうのを防ぐ為に自前でバックの戻り先を設定するためのクラス。
 */
public class WebViewHistoryController {

    /**
     * Compared with exact string equality against the current history URL; a null value only
     * matches a null URL.
     */
    private final String offlinePageUrl_;

    public WebViewHistoryController(String offlinePageUrl) {
        offlinePageUrl_ = offlinePageUrl;
    }

    /**
     * You can call this method instead of WebView#canGoBack()
     * after onReceivedError() to detect correct history going-back URL.
     *
     * @param webView webview
     * @return true if we have a history page we can safely return to
     */
    public boolean canGoBack(WebView webView) {

        WebBackForwardList history = webView.copyBackForwardList();

        WebHistoryItem currentItem = history.getCurrentItem();

        // When the current entry is the offline page, the entry before it is taken to be the
        // failed page, so going back must skip both.
        final boolean historyCurrentIsOfflinePage = currentItem != null
                    && TextUtils.equals(currentItem.getUrl(), offlinePageUrl_);

        // Skipping two entries needs at least three: e.g. [A, failed, offline] with size 3 returns
        // to A.
        return (historyCurrentIsOfflinePage && (history.getSize() >= 3))
                || (!historyCurrentIsOfflinePage && webView.canGoBack());
    }

    /**
     * You can call this method instead of WebView#goBack()
     * after onReceivedError() to reload correct previous URL.
     *
     * @param webView webview
     * @return true if we have a history page we can safely return to
     */
    public boolean goBack(WebView webView) {
        WebBackForwardList history = webView.copyBackForwardList();
        WebHistoryItem currentItem = history.getCurrentItem();

        if (currentItem != null && TextUtils.equals(currentItem.getUrl(), offlinePageUrl_)) {
            if (history.getSize() >= 3) {
                // Jumps over the failed page straight to the one before it.
                webView.goBackOrForward(-2);
                return true;
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }

        // Also reached when on the offline page with fewer than three entries; the caller then
        // handles back itself.
        return false;
    }

}
