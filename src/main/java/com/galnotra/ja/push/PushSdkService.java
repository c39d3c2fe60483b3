/*
 * Runs one server API call per incoming intent on the IntentService worker thread. It reads a
 * PushSdkApiRequest from the "request" extra and builds a PushApiClient from the host, licence id
 * and SSL flag held by the PushManager singleton. It then sends the request and reports back
 * through the request's ResultReceiver. Result codes follow a fixed scheme: the parsed "code"
 * field on HTTP 200, -1 for any other status, and -2 with the exception in the bundle when
 * anything throws.
 */
package com.galnotra.ja.push;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.galnotra.ja.push.implementation_detail.DebugLogger;
import com.galnotra.ja.push.implementation_detail.PushApiClient;
import com.galnotra.ja.push.implementation_detail.PushSdkStoragePreference;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequest;
import com.galnotra.ja.push.implementation_detail.response.PushSdkApiResponse;

public class PushSdkService extends IntentService {

    private static final String TAG = "PushSdkService";

    private DebugLogger debugLogger_ = new DebugLogger(getClass(), TAG);

    private GoogleCloudMessaging gcm_ = null;

    private final PushManager pm = PushManager.getInstance();

    private PushApiClient client_ = null;

    public PushSdkService() {
        // The string names the worker thread that IntentService creates for this service.
        super("push-sdk-intent-service-2");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        debugLogger_.log("onHandleIntent", intent.toURI());

        PushSdkApiRequest request = (PushSdkApiRequest) intent.getParcelableExtra("request");

        // These settings are read on every intent rather than once, so each request uses whatever
        // PushManager holds at that moment.
        String serviceId = pm.getLicenceId();
        String apiHost = pm.getApiHost();
        boolean usesSSL = pm.isUsesSSL();
        // A new client is built for each intent and overwrites client_; nothing carries over
        // between requests except what the storage keeps.
        client_ = new PushApiClient(
                getApplicationContext(),
                getPackageName(),
                "push-sdk 1.0.0",
                apiHost,
                serviceId,
                new PushSdkStoragePreference(getApplicationContext()),
                usesSSL);

        try {
            // request returns null when it catches an I/O error; with a receiver present, the
            // status check below then throws, and the catch reports -2.
            PushSdkApiResponse apiResponse = client_.request(request);

            ResultReceiver handler = request.getResultReceiver();

            if (handler != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("response", apiResponse);
                bundle.putParcelable("request", request);

                // On HTTP 200 the body's "code" value becomes the result code, e.g. a body line
                // "code:0" sends 0; a non-numeric code throws NumberFormatException and ends in
                // the -2 path instead.
                if (apiResponse.getStatusLine().getStatusCode() == 200) {
                    // 正常に通信できた場合

                    handler.send(Integer.parseInt(apiResponse.get("code")), bundle);
                } else {
                    // 通信エラー

                    handler.send(-1, bundle);
                }
            }
        } catch (Exception ex) {
            // サーバとの通信に失敗

            ex.printStackTrace();

            // A missing "request" extra makes client_.request throw, so request can be null here
            // and then no result is sent.
            if (request != null) {
                if (request.getResultReceiver() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("exception", ex);
                    bundle.putParcelable("request", request);
                    request.getResultReceiver().send(-2, bundle);
                }
            }
        }
    }

}
