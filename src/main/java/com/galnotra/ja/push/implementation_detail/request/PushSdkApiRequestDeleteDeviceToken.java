/*
 * Request for DELETE_DEVICE_TOKEN that sends the registration id as the "device_token" form
 * parameter. It adds no fields, so the base parcel layout is enough.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.galnotra.ja.push.implementation_detail.PushApiType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PushSdkApiRequestDeleteDeviceToken extends PushSdkApiRequestBase implements Parcelable {

    public PushSdkApiRequestDeleteDeviceToken(Parcel source) {
        super(source);
    }

    public PushSdkApiRequestDeleteDeviceToken(String registrationId, ResultReceiver resultReceiver) {
        super(PushApiType.DELETE_DEVICE_TOKEN, resultReceiver, registrationId);
    }

    @Override
    public void generateRequest(ArrayList<NameValuePair> requestParams) {
        // Adds the id exactly as stored, even when the request was built with a null id.
        requestParams.add(new BasicNameValuePair("device_token", getRegistrationId()));
    }

    public static final Parcelable.Creator<PushSdkApiRequestDeleteDeviceToken> CREATOR = new Parcelable.Creator<PushSdkApiRequestDeleteDeviceToken>() {
        public PushSdkApiRequestDeleteDeviceToken[] newArray(int size) {
            return new PushSdkApiRequestDeleteDeviceToken[size];
        }

        public PushSdkApiRequestDeleteDeviceToken createFromParcel(Parcel source) {
            return new PushSdkApiRequestDeleteDeviceToken(source);
        }
    };
}
