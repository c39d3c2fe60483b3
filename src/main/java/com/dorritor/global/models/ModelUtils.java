/*
 * Builds the HTTP requests for the mobile-app API. The getMobileAppApiRequest overloads fill in
 * defaults down to one that adds the API name, a fresh request id and an optional data hash to the
 * parameters, serialises them as a one-element JSON array in the request_params form field and
 * posts that to the base URL. addCommonHeaders then adds device, user, app, OS, time and locale
 * headers, a nonce, a SHA-1 of the request_params text and, when a user secret exists, an auth key
 * digest built from those headers.
 */
package com.dorritor.global.models;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.common.DigestUtil;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * モデルユーティル
 */
public class ModelUtils {

    /**
     * httpクライアントを生成する。
     */
    public static HttpClient createHttpClient() {
        final HttpClient httpClient = new DefaultHttpClient();
        final HttpParams params = httpClient.getParams();
        // The setting is in seconds but HttpConnectionParams takes milliseconds, so a setting of
        // 30 becomes 30000 for both connecting and reading.
        HttpConnectionParams.setConnectionTimeout(params, GlobalConfig.getApiTimeoutInSeconds() * 1000);
        HttpConnectionParams.setSoTimeout(params, GlobalConfig.getApiTimeoutInSeconds() * 1000);
        return httpClient;
    }

    /**
     * モバイルアプリAPIのリクエストを生成する。
     */
    public static HttpPost getMobileAppApiRequest(final Context context, final String api, final UserSettingsModel pref)
            throws JSONException, IllegalStateException, IOException {
        final JSONObject params = new JSONObject();
        return getMobileAppApiRequest(context, api, null, pref, params);
    }

    /**
     * モバイルアプリAPIのリクエストを生成する。
     */
    public static HttpPost getMobileAppApiRequest(final Context context, final String api, final String dataHash, final UserSettingsModel pref)
            throws JSONException, IllegalStateException, IOException {
        final JSONObject params = new JSONObject();
        return getMobileAppApiRequest(context, api, dataHash, pref, params);
    }

    /**
     * モバイルアプリAPIのリクエストを生成する。
     */
    public static HttpPost getMobileAppApiRequest(final Context context, final String api, final String dataHash, final UserSettingsModel pref, final JSONObject params)
            throws JSONException, IllegalStateException, IOException {
        return getMobileAppApiRequest(context, GlobalConfig.API_URL_BASE, api, dataHash, pref, params);
    }

    /**
     * モバイルアプリAPIのリクエストを生成する。
     */
    public static HttpPost getMobileAppApiRequest(final Context context, String urlBase, final String api, final String dataHash, final UserSettingsModel pref, final JSONObject params)
            throws JSONException, IllegalStateException, IOException {

        // The caller's JSONObject is changed in place; api and api_id overwrite keys of the same
        // name, and api_id is a new random UUID on each call.
        params.put("api", api);
        params.put("api_id", UUID.randomUUID().toString());
        if (dataHash != null) {
            params.put("data_hash", dataHash);
        }

        // The server receives an array holding the single parameter object, e.g.
        // [{"api":"news","api_id":"..."}].
        final JSONArray arr = new JSONArray();
        arr.put(params);

        // This exact string is both the form value and the input to the params hash header, so the
        // hash matches the text that is sent.
        final String requestParams = arr.toString();

        final ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("request_params", requestParams));
        final UrlEncodedFormEntity entity = new UrlEncodedFormEntity(parameters, "UTF-8");

        final HttpPost request = new HttpPost(urlBase);
        request.setEntity(entity);

        addCommonHeaders(context, request, requestParams, pref);

        return request;
    }

    /**
     * 共通ヘッダーを追加する。
     */
    public static void addCommonHeaders(final Context context, final HttpUriRequest request, final String requestParams, final UserSettingsModel pref) {

        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // Falls back to an empty User-Agent when the http.agent property is unset.
        final String userAgent = System.getProperty("http.agent", "");
        request.addHeader("User-Agent", userAgent);
        request.addHeader("X-UNQ-DEVICE-ID", "" + pref.getDeviceId());
        if (pref.getUserId() != null) {
            request.addHeader("X-UNQ-USER-ID", pref.getUserId());
        }
        request.addHeader("X-UNQ-APP-TYPE", "1");
        String appVersion = GlobalConfig.getAppliVersion(context);
        if (appVersion != null) {
            request.addHeader("X-UNQ-APP-VERSION", appVersion);
        }
        request.addHeader("X-UNQ-OS-TYPE", "1");

        request.addHeader("X-UNQ-OS-VERSION", Build.VERSION.RELEASE);
        // Device time is in whole seconds; integer division drops the rest, so 5999 ms becomes 5.
        request.addHeader("X-UNQ-DEVICE-TIME", "" + System.currentTimeMillis() / 1000);
        request.addHeader("X-UNQ-DEVICE-NAME", GlobalConfig.getDeviceModel());
        // Needs the ModelManager singleton to exist, else getInstance throws
        // IllegalStateException.
        request.addHeader("X-UNQ-LOCALE-TYPE", ModelManager.getInstance().getLocaleString());
        if (pref.getSessionId() != null) {
            request.addHeader("X-UNQ-SESSION-ID", pref.getSessionId());
        }

        request.addHeader("X-UNQ-NONCE", UUID.randomUUID().toString());
        request.addHeader("X-UNQ-REQUEST-PARAMS-HASH", DigestUtil.sha1(requestParams));

        // The auth key is the SHA-1 of user id, device id, user secret, device time, nonce and
        // params hash joined in that order with no separators, read back from the headers set
        // above; any change of order changes the digest.
        if (pref.getUserSecret() != null) {
            final StringBuffer sb = new StringBuffer();
            sb.append(request.getFirstHeader("X-UNQ-USER-ID").getValue());
            sb.append(request.getFirstHeader("X-UNQ-DEVICE-ID").getValue());
            sb.append(pref.getUserSecret());
            sb.append(request.getFirstHeader("X-UNQ-DEVICE-TIME").getValue());
            sb.append(request.getFirstHeader("X-UNQ-NONCE").getValue());
            sb.append(request.getFirstHeader("X-UNQ-REQUEST-PARAMS-HASH").getValue());
            request.addHeader("X-UNQ-AUTH-KEY", DigestUtil.sha1(sb.toString()));
        }
    }

    /**
     * Hashes a newline-terminated list of app version, the two type constants, OS release, device
     * model, locale and account hash, so a change in any of them gives a different hash.
     */
    public static String createDeviceInfoHash(final Context context, final UserSettingsModel pref) {

        String appVersion = GlobalConfig.getAppliVersion(context);
        // An empty string keeps that line blank rather than appending the text null.
        if (appVersion == null) {
            appVersion = "";
        }

        final StringBuffer sb = new StringBuffer();
        sb.append(appVersion).append("\n");
        sb.append("1").append("\n");
        sb.append("1").append("\n");
        sb.append(Build.VERSION.RELEASE).append("\n");
        sb.append(GlobalConfig.getDeviceModel()).append("\n");
        sb.append(ModelManager.getInstance().getLocaleString()).append("\n");
        sb.append(getDeviceHash(context)).append("\n");

        return DigestUtil.sha1(sb.toString());
    }

    // 最初のGoogleアカウント名のハッシュを端末識別子として取得する
    public static String getDeviceHash(final Context context) {
        // Stays empty when the device has no account of this type.
        String ret = "";
        final AccountManager manager = AccountManager.get(context);
        final Account[] accounts = manager.getAccountsByType("com.google");
        // The loop breaks after the first account, so only that account's name is hashed with MD5.
        for (final Account account : accounts) {
            ret = DigestUtil.md5(account.name);
            break;
        }
        return ret;
    }
}
