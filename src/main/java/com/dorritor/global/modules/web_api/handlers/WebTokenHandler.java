/*
 * Fetches a web token for a web page. It asks the token model for one asynchronously and, when the
 * model completes, replies with JSON holding the request's code and message. When the response
 * includes a token, the reply also carries uqapp_token and result_code.
 */
package com.dorritor.global.modules.web_api.handlers;

import android.net.Uri;
import android.webkit.WebView;

import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.gen.WebToken;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.modules.web_api.web_token.WebTokenModel;

import org.json.JSONException;
import org.json.JSONObject;

public class WebTokenHandler implements WebApiHandler {

    private final WebTokenModel webTokenModel_;

    public WebTokenHandler(WebTokenModel webTokenModel) {
        this.webTokenModel_ = webTokenModel;
    }

    @Override
    public void handleApi(WebFragment webViewFragment, WebView webView, String apiName, Uri uri, final WebApiResultCallback callback) {

        webTokenModel_.asyncRequest(new AsyncRequestHandler() {
            @Override
            public void onComplete(int code, String message, String newReleaseUrl, Object response) {
                JSONObject result = new JSONObject();
                try {
                    result.put("code", code);
                    result.put("message", message);

                    // A response that is not an array, or is an empty array, leaves only code and
                    // message in the reply.
                    if (response instanceof Object[] && ((Object[])response).length > 0) {
                        acceptResponseArray(result, (Object[])response);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } finally {
                    callback.invoke(result);
                }
            }
        });
    }

    /**
     * Copies fields from the first WebToken element only and skips elements of other types. A
     * JSONException from put propagates to the caller, whose finally block still sends the partial
     * result.
     */
    private void acceptResponseArray(JSONObject result, Object[] responseArray) throws JSONException {
        for (Object response : responseArray) {
            if (response instanceof WebToken) {
                WebToken webToken = (WebToken) response;
                result.put("uqapp_token", webToken.getUqappToken());
                result.put("result_code", webToken.getResultCode());
                return;
            }
        }
    }
}
