/*
 * Describes the UPDATE_USER_ID push API call, which links the device token to a numeric user id
 * and a string user id. Both ids are final. writeToParcel writes them after the base fields, and
 * the Parcel constructor reads them back in that same order: long, then string. generateRequest
 * always sends the token and decides separately whether to send each id.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.galnotra.ja.push.implementation_detail.PushApiType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PushSdkApiRequestUpdateUserId extends PushSdkApiRequestBase
    implements Parcelable {
  //============================================================================
  //  Instance variables
  //============================================================================
  private final long userId_;
  /**
   * Objects built by the public constructor never hold null here, because null is stored as an
   * empty string.
   */
  private final String userStringId_;

  //============================================================================
  //  Class variables
  //============================================================================
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<PushSdkApiRequestUpdateUserId> CREATOR
      = new Parcelable.Creator<PushSdkApiRequestUpdateUserId>() {
    public PushSdkApiRequestUpdateUserId createFromParcel(Parcel in) {
      return new PushSdkApiRequestUpdateUserId(in);
    }

    public PushSdkApiRequestUpdateUserId[] newArray(int size) {
      return new PushSdkApiRequestUpdateUserId[size];
    }
  };
  //============================================================================
  //  Constructor and Destructor
  //============================================================================
  public PushSdkApiRequestUpdateUserId(Parcel in) {
    super(in);
    // The read order (base fields, long, string) must mirror writeToParcel exactly. Reading the
    // string before the long would misread both.
    userId_ = in.readLong();
    userStringId_ = in.readString();
  }

  public PushSdkApiRequestUpdateUserId(String registrationId,
                                       long userId, String userStringId,
                                       ResultReceiver resultReceiver) {
    super(PushApiType.UPDATE_USER_ID, resultReceiver, registrationId);
    userId_ = userId;
    // Turning null into "" means the string id is always present in the Parcel and in the request.
    userStringId_ = userStringId == null ? "" : userStringId;
  }

  //============================================================================
  //  Parcelable interface overrides
  //============================================================================
  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeLong(userId_);
    out.writeString(userStringId_);
  }

  //============================================================================
  //  PushSdkApiRequestBase interface overrides
  //============================================================================
  @Override
  public void generateRequest(ArrayList<NameValuePair> requestParams) {
    requestParams.add(new BasicNameValuePair("device_token", getRegistrationId()));
    // A negative number means no numeric id. For example, -1 leaves out user_ex_id, while 0 is
    // sent as "0".
    if (userId_ >= 0) {
      requestParams.add(new BasicNameValuePair("user_ex_id", Long.toString(userId_)));
    }
    // For objects from the public constructor this is always true, so user_ex_sid is sent even
    // when no string id was given, and its value is then "".
    if (userStringId_ != null) {
      requestParams.add(new BasicNameValuePair("user_ex_sid", userStringId_));
    }
  }

  //============================================================================
  //  Property Accessors
  //============================================================================
  public long getUserId() {
    return userId_;
  }

  public String getUserStringId() {
    return userStringId_;
  }
}
