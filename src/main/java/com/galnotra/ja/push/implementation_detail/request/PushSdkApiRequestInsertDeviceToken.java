/*
 * Describes the request for the INSERT_DEVICE_TOKEN push API call. The base class holds the
 * registration id and the ResultReceiver. CREATOR rebuilds the request from a Parcel.
 * generateRequest turns it into one form parameter.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.galnotra.ja.push.implementation_detail.PushApiType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PushSdkApiRequestInsertDeviceToken extends PushSdkApiRequestBase
    implements Parcelable {
  //============================================================================
  //  Class variables
  //============================================================================
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<PushSdkApiRequestInsertDeviceToken> CREATOR
      = new Parcelable.Creator<PushSdkApiRequestInsertDeviceToken>() {
    // This class adds no fields of its own and does not override writeToParcel, so the base class
    // alone decides what is written to the Parcel and read back.
    public PushSdkApiRequestInsertDeviceToken createFromParcel(Parcel in) {
      return new PushSdkApiRequestInsertDeviceToken(in);
    }

    public PushSdkApiRequestInsertDeviceToken[] newArray(int size) {
      return new PushSdkApiRequestInsertDeviceToken[size];
    }
  };

  //============================================================================
  //  Constructor and Destructor
  //============================================================================
  public PushSdkApiRequestInsertDeviceToken(String registrationId,
                                            ResultReceiver resultReceiver) {
    // The API type is fixed here, so callers supply only the token and the receiver that will get
    // the result.
    super(PushApiType.INSERT_DEVICE_TOKEN, resultReceiver, registrationId);
  }

  public PushSdkApiRequestInsertDeviceToken(Parcel in) {
    super(in);
  }

  //============================================================================
  //  PushSdkApiRequestBase interface overrides
  //============================================================================
  @Override
  public void generateRequest(ArrayList<NameValuePair> requestParams) {
    // Appends to the caller's list without clearing it, so parameters already added by the caller
    // are kept, and this one follows them.
    requestParams.add(new BasicNameValuePair("device_token", getRegistrationId()));
  }
}
