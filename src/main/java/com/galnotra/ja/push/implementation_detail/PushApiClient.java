/*
 * Sends one API request to the push server and returns its parsed reply. request asks the
 * PushSdkApiRequest for its URI and parameters, and sends the parameters as a form body for POST
 * or a query string for GET. It adds identifying and signing headers built from the device, the
 * stored device id and secret token, and the service id. It then logs the exchange and parses the
 * "key:value" body into a PushSdkApiResponse. The HTTP client and the response entity are released
 * on every outcome.
 */
package com.galnotra.ja.push.implementation_detail;

import android.content.Context;
import android.content.Intent;
import android.net.http.AndroidHttpClient;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.galnotra.ja.push.PushManager;
import com.galnotra.ja.push.PushSdkException;
import com.galnotra.ja.push.PushSdkStorage;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequest;
import com.galnotra.ja.push.implementation_detail.response.PushSdkApiResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.util.EntityUtils;

public class PushApiClient {

    private static final String TAG = "PushApiClient";

    /**
     * The instance number in log lines comes from DebugLogger's per-class counter.
     */
    private DebugLogger logger_ = new DebugLogger(getClass(), TAG);

    private final String userAgent;

    private final Context context;

    private final String packageName;

    private String apiHost;

    private String serviceId;

    private boolean usesSSL = true;

    /**
     * Supplies the device id and secret token, read again on every signRequest call.
     */
    private final PushSdkStorage storage;

    public PushApiClient(
            Context context,
            String packageName,
            String userAgent,
            String apiHost,
            String serviceId,
            PushSdkStorage storage,
            boolean usesSSL) {

        this.userAgent = userAgent;

        this.context = context;

        this.storage = storage;
        this.packageName = packageName;
        this.apiHost = apiHost;
        this.serviceId = serviceId;
        this.usesSSL = usesSSL;
    }

    /**
     * Returns the response with its status line and parsed pairs for any HTTP status, and null
     * when encoding or I/O fails. It throws when the URI is null or the method is neither POST nor
     * GET.
     */
    public PushSdkApiResponse request(PushSdkApiRequest apiRequest) {

        final PushApiType apiType = apiRequest.getApiType();

        // The request builds its own URI and receives this client to do so; a null URI is rejected
        // before any network work starts.
        String uri = apiRequest.createApiUri(this);

        if (uri == null) throw new NullPointerException("apiRequest.createApiUri(...) return null");

        final ArrayList<NameValuePair> arr = new ArrayList<NameValuePair>();

        // The request fills arr with its parameters, and the same list becomes either the POST
        // body or the GET query string.
        apiRequest.generateRequest(arr);

        HttpEntity entity = null;

        final PushSdkApiResponse apiResponse = new PushSdkApiResponse();

        // Created before the try so the finally block can always close it.
        AndroidHttpClient client = AndroidHttpClient.newInstance(userAgent, context);

        try {

            if (apiType.getMethod().equals("POST")) {
                HttpPost request = new HttpPost(uri);
                // Headers are added before the body, and the signature does not cover the
                // parameters, so the body can be set in either order.
                signRequest(request);
                request.setEntity(new UrlEncodedFormEntity(arr));

                final HttpResponse response = client.execute(request);

                apiResponse.setStatusLine(response.getStatusLine());

                entity = response.getEntity();

                // Reading the body drains the stream; consumeContent in finally then releases the
                // entity whether or not parsing succeeds.
                final String contents = EntityUtils.toString(entity);

                logApiRequestAndResponse(apiType.name(), request, response, contents);

                final PushSdkApiResponse finalResponse = apiResponse;

                // Each "key:value" line of the body is put into the response in order; a repeated
                // key goes through put again.
                PushSdkApiBase.parseApiResponse(contents, new ApiParseListener() {
                    @Override
                    public void onKeyValue(String key, String value) {
                        finalResponse.put(key, value);
                    }
                });

            } else if (apiType.getMethod().equals("GET")) {

                // GETではパラメータをクエリ文字列として付加する
                UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(arr);
                // The form entity's encoded text serves as the query string, e.g. parameters a=1
                // and b="x y" give "a=1&b=x+y".
                String uriString = EntityUtils.toString(requestEntity);

                if (uriString != null && !"".equals(uriString)) {
                    // Appends with "&" when the URI already has a query and "?" otherwise, so
                    // ".../api/100/analyze" plus "a=1" becomes ".../api/100/analyze?a=1".
                    uri = uri + (uri.contains("?") ? "&" : "?");
                    uri = uri + uriString;
                }

                HttpGet request = new HttpGet(uri);
                signRequest(request);
                final HttpResponse response = client.execute(request);

                apiResponse.setStatusLine(response.getStatusLine());

                entity = response.getEntity();

                final String contents = EntityUtils.toString(entity);

                logApiRequestAndResponse(apiType.name(), request, response, contents);

                final PushSdkApiResponse finalResponse = apiResponse;

                PushSdkApiBase.parseApiResponse(contents, new ApiParseListener() {
                    @Override
                    public void onKeyValue(String key, String value) {
                        finalResponse.put(key, value);
                    }
                });
            } else {
                // Any method besides POST or GET ends here, so every PushApiType entry must use
                // one of those two.
                throw new PushSdkException("Internal error. (E9999)");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Encoding and I/O failures are printed and turned into a null return; the finally
            // block still runs first.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // entity stays null if execute failed, so only a received body is consumed.
            if (entity != null)
                try {
                    entity.consumeContent();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (client != null)
                client.close();
        }

        return apiResponse;
    }

    /**
     * X-DEVICE-ID is sent only once a device id is stored, and X-AUTH-KEY changes form with it.
     * Without a device id it is sha1(serviceId + packageName); with one it is sha1(deviceId +
     * packageName + secretToken + serviceId). The timestamp and nonce are sent as headers but are
     * not part of the hash.
     */
    private void signRequest(HttpRequest request) {
        if (storage.getDeviceId() != null) {
            request.addHeader("X-DEVICE-ID", storage.getDeviceId());
        }
        request.addHeader("X-DEVICE-TYPE", "1");
        request.addHeader("X-DEVICE-NAME", getDeviceName());
        request.addHeader("X-OS-TYPE", "1");
        request.addHeader("X-OS-VERSION", Build.VERSION.RELEASE);
        request.addHeader("X-SERVICE-ID", getServiceId());
        request.addHeader("X-SDK-VERSION", "1.0.0");
        request.addHeader("X-APP-PACKAGE-NAME", getPackageName());
        // Whole seconds since the epoch, from createTimestampText.
        request.addHeader("X-AUTH-TIMESTAMP", createTimestampText());
        // Fresh for every request: an md5 digest of a random UUID.
        request.addHeader("X-AUTH-NONCE", createNonceText());

        String authKeyText;
        if (storage.getDeviceId() == null) {
            authKeyText = DigestUtils.sha1(getServiceId() + getPackageName());
        } else {
            authKeyText = DigestUtils.sha1(storage.getDeviceId() + getPackageName() + storage.getSecretToken() + getServiceId());
        }
        request.addHeader("X-AUTH-KEY", authKeyText);
    }

    private void handleNormalResponse(
            int statusCode, String contents, ResultReceiver handler) throws ParseException, IOException {
        // The bundle is shared with the parser, so on failure the handler receives every parsed
        // pair plus "http_status_code" with result -1.
        final Bundle bundle = new Bundle();
        BaseApiResult parseResult = new BaseApiResult(bundle);
        parseResult.setHttpStatusCode(statusCode);

        PushSdkApiBase.parseApiResponse(contents, parseResult);

        if (!parseResult.isSuccess()) {
            if (handler != null) {
                bundle.putInt("http_status_code", statusCode);
                handler.send(-1, bundle);
            }
        }
    }

    private String createNonceText() {
        final String uuid = UUID.randomUUID().toString();
        return DigestUtils.md5(uuid);
    }

    private String createTimestampText() {
        // Integer division drops the milliseconds, e.g. 5999 ms becomes "5".
        final long unixTime = System.currentTimeMillis() / 1000L;
        return Long.toString(unixTime);
    }

    private Intent createNetworkErrorFeedbackIntent(String action) {
        final Intent itt = new Intent(action);
        // Uses the same message as BaseApiResult's status failure, but a fixed 30000 with no
        // status added.
        itt.putExtra("code", 30000);
        itt.putExtra("message", "サーバとの通信に失敗しました");
        return itt;
    }

    public PushSdkStorage getStorage() {
        return storage;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeviceName() {
        // Joins brand, model and manufacturer with single spaces for the X-DEVICE-NAME header.
        return android.os.Build.BRAND + " " + Build.MODEL + " " + Build.MANUFACTURER;
    }

    private void logApiRequestAndResponse(
            String apiName, HttpRequestBase request, HttpResponse response, String contents) {

        // On HTTP 200 everything is logged at debug level, and only in debug mode. On other
        // statuses the request side is logged only in debug mode, but the response status, headers
        // and body are always written with Log.e.
        if (response.getStatusLine().getStatusCode() == 200) {
            if (PushManager.getInstance().isDebug()) {
                logger_.log("[" + apiName + "] " + request.getRequestLine().toString());
                for (Header h: request.getAllHeaders()) {
                    logger_.log("[" + apiName + "] " + h.getName() + ": " + h.getValue());
                }
                logger_.log("[" + apiName + "]");

                if (request instanceof HttpPost) {
                    HttpPost post = (HttpPost) request;
                    HttpEntity entity = post.getEntity();
                    if (entity != null) {
                        try {
                            // The request has already been sent; the form entity keeps its bytes,
                            // so it can be read again here for the log.
                            logger_.log("[" + apiName + "] " + EntityUtils.toString(entity));
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                logger_.log("[" + apiName + "]");
                logger_.log("[" + apiName + "] " + response.getStatusLine().toString());
                for (Header h: response.getAllHeaders()) {
                    logger_.log("[" + apiName + "] " + h.getName() + ": " + h.getValue());
                }
                logger_.log("[" + apiName + "]");

                // Splits the body so each "key:value" line gets its own prefixed log entry.
                for (String s: contents.split("\n")) {
                    logger_.log("[" + apiName + "] " + s);
                }
            }
        } else {
            if (PushManager.getInstance().isDebug()) {
                Log.e(TAG, "[" + apiName + "] " + request.getRequestLine().toString());
                for (Header h: request.getAllHeaders()) {
                    Log.e(TAG, "[" + apiName + "] " + h.getName() + ": " + h.getValue());
                }

                if (request instanceof HttpPost) {
                    HttpPost post = (HttpPost) request;
                    HttpEntity entity = post.getEntity();
                    if (entity != null) {
                        try {
                            Log.e(TAG, "[" + apiName + "] " + EntityUtils.toString(entity));
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            Log.e(TAG, "[" + apiName + "] " + response.getStatusLine().toString());
            for (Header h: response.getAllHeaders()) {
                Log.e(TAG, "[" + apiName + "] " + h.getName() + ": " + h.getValue());
            }
            Log.e(TAG, "[" + apiName + "] " + contents);
        }
    }

    /**
     * Receives each parsed pair in body order; BaseApiResult and the anonymous listeners in
     * request implement it.
     */
    interface ApiParseListener {
        public void onKeyValue(String key, String value);
    }

    public String getApiHost() {
        return apiHost;
    }

    public boolean isUsesSSL() {
        return usesSSL;
    }

}
