/*
 * Immutable login result with a status int, device and user ids, a string value and a display user
 * id, passable through a Parcel. Most of its fields match InitApp, but the parcel layouts differ:
 * Login starts with an int before the longs. A parcel written by one class therefore cannot be
 * read by the other.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class Login implements Parcelable {
  /**
   * Status as a plain int; this class interprets no value of it.
   */
  private final int user_status_;
  private final long device_id_;
  private final long user_id_;
  private final String user_secret_;
  private final long disp_user_id_;

  public Login(int user_status, long device_id, long user_id, String user_secret, long disp_user_id) {
    this.user_status_ = user_status;
    this.device_id_ = device_id;
    this.user_id_ = user_id;
    this.user_secret_ = user_secret;
    this.disp_user_id_ = disp_user_id;
  }

  /** internal constructor for parcelable */
  public Login(Parcel in) {
    // Reads int, long, long, String, long in the writer's order. Reading user_status as a long
    // would also take the first bytes of device_id and shift every later field.
    this.user_status_ = in.readInt();
    this.device_id_ = in.readLong();
    this.user_id_ = in.readLong();
    this.user_secret_ = in.readString();
    this.disp_user_id_ = in.readLong();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The leading int is what separates this layout from InitApp's; keep it first to match the
    // reader.
    out.writeInt(user_status_);
    out.writeLong(device_id_);
    out.writeLong(user_id_);
    out.writeString(user_secret_);
    out.writeLong(disp_user_id_);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Login> CREATOR =
    new Parcelable.Creator<Login>() {
      @Override
      public Login[] newArray(int size) {
        return new Login[size];
      }

      @Override
      public Login createFromParcel(Parcel source) {
        return new Login(source);
      }
    };

  /** getter of user_status */
  public int getUserStatus() {
    return user_status_;
  }

  /** getter of device_id */
  public long getDeviceId() {
    return device_id_;
  }

  /** getter of user_id */
  public long getUserId() {
    return user_id_;
  }

  /** getter of user_secret */
  public String getUserSecret() {
    return user_secret_;
  }

  /** getter of disp_user_id */
  public long getDispUserId() {
    return disp_user_id_;
  }
}
