/*
 * Holds the fields shared by all requests: the API type, an optional result receiver and an
 * optional registration id. The parcel layout is a flag int, then the serialized type, then the
 * receiver and the id, each written only when its flag bit is set, so null values survive the
 * round trip. Subclasses write their own fields after super.writeToParcel and read them after
 * super(in), keeping the same order.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcel;
import android.os.ResultReceiver;

import com.galnotra.ja.push.PushManager;
import com.galnotra.ja.push.implementation_detail.PushApiClient;
import com.galnotra.ja.push.implementation_detail.PushApiType;

public abstract class PushSdkApiRequestBase implements PushSdkApiRequest {
    private final PushApiType pushApiType_;
    private ResultReceiver resultReceiver_;
    private String registrationId_;
    private final ClassLoader classLoader_;

    /**
     * Flag bits written at the start of the parcel. For example, with a receiver but no id, check
     * is 0b01 and only the receiver follows the type.
     */
    private static final int USE_RESULT_RECEIVER = 0b01;
    private static final int USE_REGISTRATION_ID = 0b10;

    public PushSdkApiRequestBase(Parcel in) {
        // The ResultReceiver is read with the class loader of PushManager's class.
        classLoader_ = PushManager.getInstance().getClass().getClassLoader();
        final int check = in.readInt();
        pushApiType_ = (PushApiType) in.readSerializable();
        if ((check & USE_RESULT_RECEIVER) != 0) {
            resultReceiver_ = in.readParcelable(classLoader_);
        }
        if ((check & USE_REGISTRATION_ID) != 0) {
            registrationId_ = in.readString();
        }
    }

    public PushSdkApiRequestBase(PushApiType apiType, ResultReceiver resultReceiver, String registrationId) {
        // The type is required; the receiver and the registration id may be null.
        if (apiType == null) {
            throw new NullPointerException();
        }
        this.pushApiType_ = apiType;
        classLoader_ = PushManager.getInstance().getClass().getClassLoader();
        resultReceiver_ = resultReceiver;
        registrationId_ = registrationId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int check = 0;
        check |= (resultReceiver_ != null) ? USE_RESULT_RECEIVER : 0;
        check |= (registrationId_ != null) ? USE_REGISTRATION_ID : 0;
        out.writeInt(check);
        out.writeSerializable(pushApiType_);
        if (resultReceiver_ != null) {
            out.writeParcelable(resultReceiver_, 0);
        }
        if (registrationId_ != null) {
            out.writeString(registrationId_);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRegistrationId() {
        return registrationId_;
    }

    public void setRegistrationId(String registrationId) {
        registrationId_ = registrationId;
    }

    @Override
    public ResultReceiver getResultReceiver() {
        return resultReceiver_;
    }

    public void setResultReceiver(ResultReceiver resultReceiver) {
        resultReceiver_ = resultReceiver;
    }

    @Override
    public String createApiUri(PushApiClient ac) {
        // Default URL built from the type, the API host and the SSL flag; subclasses override it
        // to extend or replace it.
        return pushApiType_.getApiUrl(ac.getApiHost(), ac.isUsesSSL());
    }

    @Override
    public PushApiType getApiType() {
        return pushApiType_;
    }
}
