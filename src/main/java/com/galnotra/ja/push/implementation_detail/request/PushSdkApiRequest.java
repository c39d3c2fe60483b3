/*
 * Contract for the API requests that travel to PushSdkService as Parcelables. Each request builds
 * its URL from a PushApiClient, adds its form parameters to a list supplied by the caller, and
 * exposes its result receiver and API type.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcelable;
import android.os.ResultReceiver;

import com.galnotra.ja.push.implementation_detail.PushApiClient;
import com.galnotra.ja.push.implementation_detail.PushApiType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public interface PushSdkApiRequest extends Parcelable {
    String createApiUri(PushApiClient ac);
    void generateRequest(ArrayList<NameValuePair> requestParams);
    ResultReceiver getResultReceiver();
    PushApiType getApiType();
}
