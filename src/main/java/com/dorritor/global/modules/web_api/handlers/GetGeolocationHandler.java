/*
 * Returns the device's location to a web page as JSON. With no_cache=1 it asks the geolocation
 * controller for a fresh fix and replies when the listener fires. Otherwise it replies at once
 * with the last known location, or with an empty object when none is known. The controller comes
 * from the hosting activity, which must be a MainActivityBase for the cast to succeed.
 */
package com.dorritor.global.modules.web_api.handlers;

import android.app.Activity;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dorritor.global.MainActivityBase;
import com.dorritor.global.geolocation.GeolocationController;
import com.dorritor.global.modules.generic_webview.WebFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGeolocationHandler implements WebApiHandler {
    @Override
    public void handleApi(WebFragment webViewFragment, WebView webView, String apiName,
            Uri uri, final WebApiResultCallback callback) {
        Activity activity = webViewFragment.getActivity();
        GeolocationController geolocationController = ((MainActivityBase) activity).getGeolocationController();

        String noCache = uri.getQueryParameter("no_cache");
        // Only the exact string "1" forces a fresh lookup. A missing or different value uses the
        // cached location, and TextUtils.equals accepts null.
        if (TextUtils.equals(noCache, "1")) {
            geolocationController.asyncUpdateLocation(new GeolocationController.OnLocationReceivedListener() {
                @Override
                public void onLocationReceived(double lat, double lot) {
                    invokeCallback(lat, lot, callback);
                }
            });
        } else {
            Location location = geolocationController.getLastLocation();
            if (location != null) {
                invokeCallback(location.getLatitude(), location.getLongitude(), callback);
            } else {
                invokeNullCallback(callback);
            }
        }
    }

    /**
     * Builds a nested coordinate object. For example, latitude 35.6 and longitude 139.7 give
     * coordinate.latitude 35.6 and coordinate.longitude 139.7.
     */
    private void invokeCallback(double latitude, double longitude, WebApiResultCallback callback) {
        JSONObject result = new JSONObject();
        try {
            JSONObject coordinate = new JSONObject();
            result.put("coordinate", coordinate);
            coordinate.put("longitude", longitude);
            coordinate.put("latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            callback.invoke(result);
        }
    }

    /**
     * The empty object, with no coordinate key, tells the page that no location is known.
     */
    private void invokeNullCallback(WebApiResultCallback callback) {
        JSONObject result = new JSONObject();
        callback.invoke(result);
    }
}
