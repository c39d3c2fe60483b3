/*
 * Connects web pages to native API handlers through custom URLs. The responder's
 * shouldOverrideUrlLoading catches URLs with the API prefix and checks that the page currently
 * loaded is on a domain StartModel allows. It then asks WebApiHandlerFactory for a handler by the
 * apiName query parameter. Handler results, or an error for an unknown name, go back through
 * postResult, which checks the domain again on the main thread before AsyncJavaScriptInvoker calls
 * the page's JavaScript callback.
 */
package com.dorritor.global.modules.web_api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.dorritor.global.common.UrlFormatUtil;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.modules.generic_webview.signals.WebViewClientSignalInterface;
import com.dorritor.global.modules.generic_webview.signals.WebViewClientSignalResponder;
import com.dorritor.global.modules.web_api.handlers.WebApiHandler;
import com.dorritor.global.modules.web_api.handlers.WebApiResultCallback;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web API コントローラークラス
 */
public class WebApiController {

    private static final String TAG = "Web API";

    private final WebApiHandlerFactory webApiHandlerFactory_;

    private final StartModel startModel_;

    /**
     * Bound to the main looper, so every result is delivered to the WebView on the UI thread,
     * whatever thread posted it.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());

    public WebApiController(StartModel startModel, WebApiHandlerFactory webApiHandlerFactory) {
        startModel_ = startModel;
        webApiHandlerFactory_ = webApiHandlerFactory;
    }

    /**
     * WebViewClientSignalResponder を取得する。
     * 
     * @return WebViewClientSignalResponder
     */
    public WebViewClientSignalInterface getWebViewClientSignalResponder() {
        return webViewClientSignalResponder_;
    }

    /**
     * URLがWeb APIの利用を許可されたドメインであるかを判定する。<br>
     * 判定にはStartModelから取得したWeb APIドメインパターンを使用する。
     * 
     * @param uri
     *            判定対象のURL文字列
     * @return uriが許可されたドメインである場合、true。そうでない場合、false。
     */
    private boolean isValidDomain(String uri) {
        String domain_patterns = startModel_.getResult().getWebApiDomain();
        return UrlFormatUtil.isUrlWithDomainPatterns(uri, domain_patterns);
    }

    /**
     * API結果をWebViewに返す。呼び出し時点で表示中のページが許可されたドメインである場合のみ実行する。
     */
    private void postResult(final WebView view, final AsyncJavaScriptInvoker invoker) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // The domain is checked again at delivery because the page may have navigated
                // since the call came in. A null URL is refused, not matched.
                String currentUrl = view.getUrl();
                if (currentUrl != null && isValidDomain(currentUrl)) {
                    invoker.run();
                } else {
                    Log.d(TAG, "WEBAPI: Invalid domain for Web API result : " + currentUrl);
                }
            }
        });
    }

    private final WebViewClientSignalInterface webViewClientSignalResponder_ = 
            new WebViewClientSignalResponder() {
        @Override
        public boolean shouldOverrideUrlLoading(final WebFragment webFragment,
                final WebView view, String url) {

            boolean result = false;
            // A URL without this prefix returns false, so the WebView loads it normally.
            if (url.startsWith("uniqloapp://api?")) {

                final String hostUrlString = view.getUrl();
                // The host page's URL, not the API URL, decides whether the call is allowed. A
                // refused call gets no callback at all.
                if(!isValidDomain(hostUrlString)){
                    Log.d(TAG, "WEBAPI: Invalid domain for Web API : " + hostUrlString);
                    result = false;
                }
                else{

                    // +文字をスペースとしてデコードさせるため、%20に置換する。
                    Uri uri = Uri.parse(url.replace("+", "%20"));
                    // An opaque URI has no query that can be read, so it is dropped without any
                    // callback.
                    if(!uri.isHierarchical()){
                        Log.d(TAG, "WEBAPI: URL is not hierarchical : " + url);

                        result = false;
                    }
                    else{

                        // Any of these is null when absent. They are passed on as they are, and
                        // only the callback name is validated later, in the invoker.
                        final String callback = uri.getQueryParameter("callback");
                        final String apiName = uri.getQueryParameter("apiName");
                        final String session = uri.getQueryParameter("session");

                        // The factory reads apiName from the same URI. A null result means the
                        // name is empty or not registered.
                        WebApiHandler handler = webApiHandlerFactory_.query(uri);
                        if (handler == null) {
                            // 不明なAPI名が指定された場合
                            String message = "WEBAPI: The specified API name is unknown : " + apiName;
                            Log.e(TAG, message);

                            JSONObject error = new JSONObject();
                            try {
                                error.put("reason", message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            postResult(view, new AsyncJavaScriptInvoker(callback, apiName,
                                    session, null, error, view));
                            result = false;
                        } else {
                            // Each time the handler invokes the callback, one delivery is posted
                            // through postResult, so the domain check runs again at that point.
                            handler.handleApi(webFragment, view, apiName, uri, new WebApiResultCallback() {
                                
                                @Override
                                public void invoke(JSONObject result) {
                                    postResult(view, new AsyncJavaScriptInvoker(callback, apiName, session,
                                            result, null, view));
                                }
                            });
                            // True tells the WebView the URL was consumed, so it does not try to
                            // navigate to the API URL.
                            result = true;
                        }
                    }
                }
            } else {
                result = false;
            }

            return result;
        }
    };

    private static class AsyncJavaScriptInvoker implements Runnable {

        private final String callback;

        private final String apiName;

        private final String session;

        private final JSONObject apiResult;

        private final JSONObject errorResult;

        /**
         * Held weakly so a queued delivery does not keep a discarded WebView alive. run skips the
         * call once the reference has been cleared.
         */
        private final WeakReference<WebView> view;

        private AsyncJavaScriptInvoker(String callback, String apiName, String session,
                JSONObject apiResult, JSONObject errorResult, WebView view) {
            this.callback = callback;
            this.apiName = apiName;
            this.session = session;
            this.apiResult = apiResult;
            this.errorResult = errorResult;
            this.view = new WeakReference<WebView>(view);
        }

        @Override
        public void run() {

            JSONObject jsResult = new JSONObject();
            try {
                // On Android, put with a null value removes the key, so a missing session or
                // apiName parameter is simply left out of the payload.
                jsResult.put("session", session);
                jsResult.put("apiName", apiName);
                // putOpt skips nulls, so an unknown API yields something like
                // {"session":"s1","apiName":"foo","error":{"reason":"..."}} with no result key.
                jsResult.putOpt("result", apiResult);
                jsResult.putOpt("error", errorResult);
            } catch (JSONException e) {
                // ここに来ることはない
                e.printStackTrace();
            } finally {
                // The callback must be a dotted identifier path such as app.cb or _done before it
                // is spliced into script. A name like foo() or an empty name means nothing is
                // sent.
                if (!TextUtils.isEmpty(callback)
                        && callback.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
                    WebView myView = view.get();
                    // FIXME: 確認、isShownをviewに持っていくべきか
                    if (myView != null && 
                            myView.getWindowToken() != null) {
                        // void(0) stops the javascript: URL from replacing the page content with
                        // the call's return value.
                        myView.loadUrl("javascript:" + callback + "(" 
                                + jsResult.toString() + "); void(0);");
                    }
                }
            }
        }
    }

}
