/*
 * Handles a web page's request to save a store as a favorite. It reads the store number and a
 * transition label from the request URI and asks the favorite-store model to insert the store
 * asynchronously. When the model completes, it sends the outcome back to the page as JSON through
 * the callback. The analytics manager supplies a fallback transition and records the insert.
 */
package com.dorritor.global.modules.web_api.handlers;

import android.net.Uri;
import android.webkit.WebView;

import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.StringUtils;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.gen.InsertFavoriteStore;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFavoriteStoreHandler implements WebApiHandler {

    private final FavoriteStoreModel favoriteStoreModel_;
    private final AnalyticsManager analyticsManager_;

    public AddFavoriteStoreHandler(FavoriteStoreModel favoriteStoreModel, AnalyticsManager analyticsManager) {
        favoriteStoreModel_ = favoriteStoreModel;
        analyticsManager_ = analyticsManager;
    }

    @Override
    public void handleApi(WebFragment webViewFragment, WebView webView, String apiName, Uri uri, final WebApiResultCallback callback) {
        final String storeNo = uri.getQueryParameter("storeNo");
        // Takes the first available of three values: the query parameter, the analytics manager's
        // current transition, or an empty string as the last fallback.
        final String transition = StringUtils.coalesce(uri.getQueryParameter("transition"), analyticsManager_.getTransition(), "");

        favoriteStoreModel_.asyncInsert(storeNo, new AsyncRequestHandler() {
            @Override
            public void onComplete(int code, String message, String newReleaseUrl, Object response) {
                JSONObject result = new JSONObject();
                try {
                    result.put("code", code);
                    result.put("message", message);

                    // The reply always carries the request's code and message. result_code and
                    // result_message are added only when the response is an array holding an
                    // insert result. Only the first such element is used, and analytics is
                    // recorded only in that case.
                    if (response instanceof Object[]) {
                        for (Object e : (Object[]) response) {
                            if (e instanceof InsertFavoriteStore) {
                                 result.put("result_code", ((InsertFavoriteStore) e).getResultCode());
                                 result.put("result_message", ((InsertFavoriteStore) e).getResultMessage());
                                 analyticsManager_.setSimpleAction("/favorite_store/insert/", AnalyticsParams.create()
                                         .add("store_no", storeNo)
                                         .add("transition", transition));
                                 // Returning here still runs the finally block, so the callback
                                 // fires exactly once with the filled-in result.
                                 return;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including a JSON error or a response with no insert
                    // result, so the page always gets a reply, even if it holds only code and
                    // message.
                    callback.invoke(result);
                }
            }
        });

    }
}
