/*
 * Opens another app for a web page by firing a VIEW intent for the URI in the externalAppSchema
 * query parameter. It then tells the page whether the launch went through, as a succeeded flag.
 */
package com.dorritor.global.modules.web_api.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dorritor.global.modules.generic_webview.WebFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenExternalAppHandler implements WebApiHandler {

    @Override
    public void handleApi(WebFragment webViewFragment, WebView webView, String apiName,
            Uri uri, WebApiResultCallback callback) {
        String externalAppSchema = uri.getQueryParameter("externalAppSchema");
        // The application context is used here, so the intent needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity from outside an activity context.
        Context context = webView.getContext().getApplicationContext();

        boolean result = invokeExternalAppWithExternalAppSchema(context, externalAppSchema);

        JSONObject object = new JSONObject();
        try {
            object.put("succeeded", result);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            callback.invoke(object);
        }
    }

    /**
     * Returns false for a null or empty schema, or when no activity can handle the URI. Any other
     * exception is not caught here.
     */
    private boolean invokeExternalAppWithExternalAppSchema(Context context, String externalAppSchema) {
        boolean result = false;
        if (!TextUtils.isEmpty(externalAppSchema)) {
            try {
                Uri uri = Uri.parse(externalAppSchema);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                result = true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

}
