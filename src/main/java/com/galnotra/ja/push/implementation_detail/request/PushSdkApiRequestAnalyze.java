/*
 * Analyze request that puts the push id in the URL path and sends no form parameters. Its parcel
 * holds the base fields followed by the push id as an int.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.galnotra.ja.push.implementation_detail.PushApiClient;
import com.galnotra.ja.push.implementation_detail.PushApiType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class PushSdkApiRequestAnalyze extends PushSdkApiRequestBase implements Parcelable {
    private final int pushId_;

    public PushSdkApiRequestAnalyze(Parcel in) {
        super(in);
        // Read after the base fields, in the same order that writeToParcel writes them.
        pushId_ = in.readInt();
    }

    public PushSdkApiRequestAnalyze(String registrationId, int pushId, ResultReceiver resultReceiver) {
        super(PushApiType.ANALYZE, resultReceiver, registrationId);
        pushId_ = pushId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(pushId_);
    }

    public int getPushId() {
        return pushId_;
    }

    /**
     * Empty: this request has no body parameters.
     */
    @Override
    public void generateRequest(ArrayList<NameValuePair> requestParams) {
    }

    @Override
    public String createApiUri(PushApiClient ac) {
        // Appends the id to the type's URL; for example, push id 42 gives the API URL followed by
        // "/id/42".
        final String uri = getApiType().getApiUrl(ac.getApiHost(), ac.isUsesSSL()) + "/id/" + pushId_;
        return uri;
    }

    public static final Parcelable.Creator<PushSdkApiRequestAnalyze> CREATOR = new Parcelable.Creator<PushSdkApiRequestAnalyze>() {

        public PushSdkApiRequestAnalyze[] newArray(int size) {
            return new PushSdkApiRequestAnalyze[size];
        }

        public PushSdkApiRequestAnalyze createFromParcel(Parcel source) {
            return new PushSdkApiRequestAnalyze(source);
        }
    };



}
