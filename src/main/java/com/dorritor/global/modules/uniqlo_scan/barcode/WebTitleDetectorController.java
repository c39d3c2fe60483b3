/*
 * Loads a URL in the given WebView and reports the page's document title back through a callback.
 * After a page finishes while busy, injected JavaScript navigates to a callback URL carrying the
 * encoded title. shouldOverrideUrlLoading catches that navigation, parses the title parameter and
 * reports it with the URL first requested. onCreateView must run before asyncDetectTitle, because
 * loading uses the stored WebView. A detected title or a load error clears the busy flag, and a
 * request made while busy gets onCancel instead.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorritor.global.common.WebViewRemover;

public class WebTitleDetectorController {
    /**
     * void(0) keeps the expression's value undefined, so the javascript: URL does not replace the
     * page with a string result.
     */
    private static final String JAVASCRIPT = "window.location.href = \"uniqloapp://callback/?title=\" + encodeURIComponent(document.title); void(0);";
    /**
     * Bound to the main looper so WebView removal runs on the UI thread whatever thread calls
     * onDestroyView.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());
    private final Callback callback_;
    private WebView webView_;
    private String initialUrl_;
    /**
     * True from asyncDetectTitle until a title is intercepted or a page error arrives.
     */
    private boolean busy_;

    public interface Callback {
        void onTitleDetected(String url, String title);
        void onReceivedPageError();
        void onCancel();
    }

    public WebTitleDetectorController(@NonNull Callback callback) {
        callback_ = callback;
    }

    public void onCreateView(WebView webView) {
        webView_ = webView;
        configureWebView(webView);
        webView.setWebViewClient(webViewClient_);
    }

    public void onDestroyView() {
        // Removal is posted, but the field is cleared at once, so asyncDetectTitle must not be
        // called after this.
        handler_.post(new WebViewRemover(webView_));
        webView_ = null;
    }

    public void asyncDetectTitle(String url) {
        // A second request is not queued: the caller gets onCancel and the pending detection
        // carries on.
        if (isBusy()) {
            callback_.onCancel();
            return;
        }
        setBusy(true);
        // Kept so the reported URL is the one asked for, even when the page redirects elsewhere.
        initialUrl_ = url;
        webView_.loadUrl(url);
    }

    public boolean isBusy() {
        return busy_;
    }

    public void setBusy(boolean busy) {
        busy_ = busy;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
    }

    private WebViewClient webViewClient_ = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isIntercept = false;
            // Only the callback navigation is consumed; returning true stops the WebView loading
            // it, and every other URL loads normally.
            if (url.startsWith("uniqloapp://callback/?")) {
                isIntercept = true;
                Uri uri = Uri.parse(url);
                // getQueryParameter returns the decoded value, or null when the parameter is
                // absent.
                String title = uri.getQueryParameter("title");
                callback_.onTitleDetected(initialUrl_, title);
                setBusy(false);
            }
            return isIntercept;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page while a detection is busy, including redirects, so the
            // first page to finish reports its title.
            if (!isBusy()) {
                return;
            }
            view.loadUrl("javascript:" + JAVASCRIPT);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Clearing busy here makes later onPageFinished calls skip the script injection.
            callback_.onReceivedPageError();
            setBusy(false);
        }
    };
}
