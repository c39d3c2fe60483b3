/*
 * Describes the UPDATE_DEVICE_SETTING push API call. On top of the base class fields, it carries a
 * push-setting status. Writing to a Parcel puts the base fields first and the status after them,
 * and the Parcel constructor reads them back in that order. generateRequest sends the token and
 * the status's apiValue() as form parameters.
 */
package com.galnotra.ja.push.implementation_detail.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.galnotra.ja.push.PushSdkConstants;
import com.galnotra.ja.push.implementation_detail.PushApiType;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PushSdkApiRequestUpdateDeviceSetting extends PushSdkApiRequestBase
    implements Parcelable {
  //============================================================================
  //  Instance variables
  //============================================================================
  private PushSdkConstants.UpdatePushSetting status_;

  //============================================================================
  //  Class variables
  //============================================================================
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<PushSdkApiRequestUpdateDeviceSetting> CREATOR
      = new Parcelable.Creator<PushSdkApiRequestUpdateDeviceSetting>() {
    public PushSdkApiRequestUpdateDeviceSetting createFromParcel(Parcel in) {
      return new PushSdkApiRequestUpdateDeviceSetting(in);
    }

    public PushSdkApiRequestUpdateDeviceSetting[] newArray(int size) {
      return new PushSdkApiRequestUpdateDeviceSetting[size];
    }
  };

  //============================================================================
  //  Constructor and Destructor
  //============================================================================
  public PushSdkApiRequestUpdateDeviceSetting(Parcel in) {
    super(in);
    // This must come after super(in): writeToParcel writes the base fields first and the status
    // last, so reading in any other order would shift every value. The enum travels as a
    // Serializable.
    status_ = (PushSdkConstants.UpdatePushSetting) in.readSerializable();
  }

  public PushSdkApiRequestUpdateDeviceSetting(ResultReceiver resultReceiver,
                                              String registrationId,
                                              PushSdkConstants.UpdatePushSetting status) {
    super(PushApiType.UPDATE_DEVICE_SETTING, resultReceiver, registrationId);
    // The null check comes after super(...), so the base class is already built when a null status
    // throws. Rejecting null here keeps getStatus().apiValue() in generateRequest from
    // dereferencing null.
    if (status == null) {
      throw new NullPointerException();
    }
    status_ = status;
  }

  //============================================================================
  //  Parcelable interface overrides
  //============================================================================
  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    // The status is written last to match the read order in the Parcel constructor.
    out.writeSerializable(status_);
  }

  //============================================================================
  //  PushSdkApiRequestBase interface overrides
  //============================================================================
  @Override
  public void generateRequest(ArrayList<NameValuePair> requestParams) {
    requestParams.add(new BasicNameValuePair("device_token", getRegistrationId()));
    // The value sent is the enum's apiValue() string, not its name. Because getStatus() is read at
    // call time, a status changed through setStatus is what gets sent.
    requestParams.add(new BasicNameValuePair("status", getStatus().apiValue()));
  }

  //============================================================================
  //  Property Accessors
  //============================================================================
  public PushSdkConstants.UpdatePushSetting getStatus() {
    return status_;
  }

  /**
   * Takes effect on the next generateRequest and the next writeToParcel. Pass a non-null value,
   * since generateRequest calls apiValue() on it.
   */
  public void setStatus(PushSdkConstants.UpdatePushSetting status) {
    status_ = status;
  }
}
