/*
 * Request that PushSettingAction.startPullRequest sends to fetch the server's setting for a device
 * token. Its constructor takes the receiver first and the id second, the reverse of
 * PushSdkApiRequestDeleteDeviceToken.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.galnotra.ja.push.implementation_detail.PushApiType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PushSdkApiRequestGetDeviceSetting extends PushSdkApiRequestBase implements Parcelable {

    public PushSdkApiRequestGetDeviceSetting(Parcel source) {
        super(source);
    }

    public PushSdkApiRequestGetDeviceSetting(ResultReceiver resultReceiver, String registrationId) {
        super(PushApiType.GET_DEVICE_SETTING, resultReceiver, registrationId);
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the base fields, since this class adds none.
        super.writeToParcel(out, flags);
    }

    @Override
    public void generateRequest(ArrayList<NameValuePair> requestParams) {
        // The registration id here is the device token that PushSettingAction passes in.
        requestParams.add(new BasicNameValuePair("device_token", getRegistrationId()));
    }

    public static final Parcelable.Creator<PushSdkApiRequestGetDeviceSetting> CREATOR = new Parcelable.Creator<PushSdkApiRequestGetDeviceSetting>() {

        public PushSdkApiRequestGetDeviceSetting[] newArray(int size) {
            return new PushSdkApiRequestGetDeviceSetting[size];
        }

        public PushSdkApiRequestGetDeviceSetting createFromParcel(Parcel source) {
            return new PushSdkApiRequestGetDeviceSetting(source);
        }
    };
}
