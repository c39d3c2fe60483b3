/*
 * Describes the request for the START push API call. It is built the same way as the other request
 * types: the base class keeps the API type, the receiver and the registration id. CREATOR rebuilds
 * the request from a Parcel. generateRequest adds the token as a form parameter.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.galnotra.ja.push.implementation_detail.PushApiType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PushSdkApiRequestStart extends PushSdkApiRequestBase implements Parcelable {
  //============================================================================
  //  Class variables
  //============================================================================
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<PushSdkApiRequestStart> CREATOR
      = new Parcelable.Creator<PushSdkApiRequestStart>() {
    // There is no extra state to restore, so this just delegates to the Parcel constructor, which
    // hands the whole Parcel to the base class.
    public PushSdkApiRequestStart createFromParcel(Parcel in) {
      return new PushSdkApiRequestStart(in);
    }

    public PushSdkApiRequestStart[] newArray(int size) {
      return new PushSdkApiRequestStart[size];
    }
  };

  //============================================================================
  //  Constructor and Destructor
  //============================================================================
  public PushSdkApiRequestStart(String registrationId,
                                ResultReceiver resultReceiver) {
    // The constructor takes the registration id before the receiver, but the base constructor
    // takes them in the opposite order.
    super(PushApiType.START, resultReceiver, registrationId);
  }

  public PushSdkApiRequestStart(Parcel in) {
    super(in);
  }

  //============================================================================
  //  PushSdkApiRequestBase interface overrides
  //============================================================================
  @Override
  public void generateRequest(ArrayList<NameValuePair> requestParams) {
    // START sends the same single device_token parameter as the insert request. Only the API type
    // set in the constructor tells the two apart.
    requestParams.add(new BasicNameValuePair("device_token", getRegistrationId()));
  }
}
