/*
 * Transition request that builds a plain file URL from the transition base host, the client's
 * service id and the push id, ending in "/1.txt". It sends no form parameters and carries no
 * registration id. Its parcel appends the push id and the base URL after the base fields.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.galnotra.ja.push.implementation_detail.DebugLogger;
import com.galnotra.ja.push.implementation_detail.PushApiClient;
import com.galnotra.ja.push.implementation_detail.PushApiType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class PushSdkApiRequestGetTransition extends PushSdkApiRequestBase implements Parcelable {
    /**
     * The logger is not parcelled; the field initializer creates a new one when the object is
     * unparcelled.
     */
    private final DebugLogger logger_ = new DebugLogger(this.getClass(), "PushSdkApiRequestGetTransition");
    private final int pushId_;
    private final String transitionBaseUrl_;

    public PushSdkApiRequestGetTransition(int pushId, String transitionBaseUrl, ResultReceiver resultReceiver) {
        super(PushApiType.GET_TRANSITION, resultReceiver, null);
        // These checks run only in this constructor; the Parcel constructor accepts whatever
        // values it reads.
        if (transitionBaseUrl == null) {
            throw new NullPointerException("transitionBaseUrl is null");
        }
        // Zero is allowed; only negative ids are rejected.
        if (pushId < 0) {
            throw new IllegalArgumentException("pushId is invalid (pushId=" + pushId + ")");
        }
        this.pushId_ = pushId;
        this.transitionBaseUrl_ = transitionBaseUrl;
    }

    public PushSdkApiRequestGetTransition(Parcel in) {
        super(in);
        pushId_ = in.readInt();
        transitionBaseUrl_ = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(pushId_);
        out.writeString(transitionBaseUrl_);
    }

    public int getPushId() {
        return pushId_;
    }
    
    @Override
    public void generateRequest(ArrayList<NameValuePair> requestParams) {
    }

    @Override
    public String createApiUri(PushApiClient ac) {
        final String scheme = ac.isUsesSSL() ? "https://" : "http://";
        final String uri = scheme + transitionBaseUrl_ + "/" + ac.getServiceId() + "/" + pushId_ + "/1.txt" ;
        logger_.log("createApiUri", "[uri]" + uri);
        return uri;
    }

    public static final Parcelable.Creator<PushSdkApiRequestGetTransition> CREATOR = new Parcelable.Creator<PushSdkApiRequestGetTransition>() {

        public PushSdkApiRequestGetTransition[] newArray(int size) {
            return new PushSdkApiRequestGetTransition[size];
        }

        public PushSdkApiRequestGetTransition createFromParcel(Parcel source) {
            return new PushSdkApiRequestGetTransition(source);
        }
    };

}
