/*
 * Describes the UPDATE_DEVICE_TOKEN push API call, which tells the server that the device's token
 * has changed. The new token is the base class's registration id. The replaced token is kept here
 * and is final. The Parcel constructor reads the base fields first and then the old token, which
 * is the same order writeToParcel writes them. generateRequest sends both tokens.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.galnotra.ja.push.implementation_detail.PushApiType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PushSdkApiRequestUpdateDeviceToken extends PushSdkApiRequestBase
    implements Parcelable {
  //============================================================================
  //  Instance variables
  //============================================================================
  private final String oldDeviceToken_;

  //============================================================================
  //  Class variables
  //============================================================================
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<PushSdkApiRequestUpdateDeviceToken> CREATOR
      = new Parcelable.Creator<PushSdkApiRequestUpdateDeviceToken>() {
    public PushSdkApiRequestUpdateDeviceToken createFromParcel(Parcel in) {
      return new PushSdkApiRequestUpdateDeviceToken(in);
    }

    public PushSdkApiRequestUpdateDeviceToken[] newArray(int size) {
      return new PushSdkApiRequestUpdateDeviceToken[size];
    }
  };

  //============================================================================
  //  Constructor and Destructor
  //============================================================================
  public PushSdkApiRequestUpdateDeviceToken(Parcel in) {
    super(in);
    // Must follow super(in), because writeToParcel writes the old token only after the base
    // fields.
    oldDeviceToken_ = in.readString();
  }

  /**
   * Argument order is new token, old token, receiver. Swapping the two strings compiles, but it
   * would report the tokens the wrong way round.
   */
  public PushSdkApiRequestUpdateDeviceToken(String registrationId,
                                            String oldDeviceToken,
                                            ResultReceiver resultReceiver) {
    super(PushApiType.UPDATE_DEVICE_TOKEN, resultReceiver, registrationId);
    // A null old token throws here, so requests built this way always send a non-null
    // old_device_token.
    if (oldDeviceToken == null) {
      throw new NullPointerException();
    }
    oldDeviceToken_ = oldDeviceToken;
  }

  //============================================================================
  //  Parcelable interface overrides
  //============================================================================
  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    // Written last to match the read order in the Parcel constructor.
    out.writeString(oldDeviceToken_);
  }

  //============================================================================
  //  PushSdkApiRequestBase interface overrides
  //============================================================================
  @Override
  public void generateRequest(ArrayList<NameValuePair> requestParams) {
    requestParams.add(new BasicNameValuePair("device_token", getRegistrationId()));
    // The new token goes under device_token and the replaced one under old_device_token.
    requestParams.add(new BasicNameValuePair("old_device_token", oldDeviceToken_));
  }
}
