/*
 * Immutable bundle of device and user identifiers plus two string values, carried between
 * components through a Parcel. The Parcel constructor reads long, long, String, String, long, the
 * same sequence writeToParcel emits, and CREATOR calls it when a parcel is unpacked. No field is
 * validated. A null String field is written by Parcel.writeString and comes back as null from
 * readString.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class InitApp implements Parcelable {
  /**
   * device_id, user_id and disp_user_id are separate longs; nothing in this class ties one to
   * another.
   */
  private final long device_id_;
  private final long user_id_;
  private final String user_secret_;
  private final String user_seed_;
  private final long disp_user_id_;

  public InitApp(long device_id, long user_id, String user_secret, String user_seed, long disp_user_id) {
    this.device_id_ = device_id;
    this.user_id_ = user_id;
    this.user_secret_ = user_secret;
    this.user_seed_ = user_seed;
    this.disp_user_id_ = disp_user_id;
  }

  /** internal constructor for parcelable */
  public InitApp(Parcel in) {
    // Order matters here. user_secret and user_seed are both Strings, so swapping these two reads
    // would raise no error but would exchange their values.
    this.device_id_ = in.readLong();
    this.user_id_ = in.readLong();
    this.user_secret_ = in.readString();
    this.user_seed_ = in.readString();
    this.disp_user_id_ = in.readLong();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Emits long, long, String, String, long; the Parcel constructor depends on exactly this
    // sequence.
    out.writeLong(device_id_);
    out.writeLong(user_id_);
    out.writeString(user_secret_);
    out.writeString(user_seed_);
    out.writeLong(disp_user_id_);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<InitApp> CREATOR =
    new Parcelable.Creator<InitApp>() {
      @Override
      public InitApp[] newArray(int size) {
        return new InitApp[size];
      }

      @Override
      public InitApp createFromParcel(Parcel source) {
        return new InitApp(source);
      }
    };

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

  /** getter of user_seed */
  public String getUserSeed() {
    return user_seed_;
  }

  /** getter of disp_user_id */
  public long getDispUserId() {
    return disp_user_id_;
  }
}
