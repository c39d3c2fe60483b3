/*
 * Immutable result holding a status code, a message and a coupon id, passable through a Parcel in
 * the order int, String, long.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class InputCouponCode implements Parcelable {
  private final int result_code_;
  private final String result_message_;
  /**
   * Stored as a long. The class does not link its value to result_code, so callers decide when it
   * is meaningful.
   */
  private final long user_coupon_id_;

  public InputCouponCode(int result_code, String result_message, long user_coupon_id) {
    this.result_code_ = result_code;
    this.result_message_ = result_message;
    this.user_coupon_id_ = user_coupon_id;
  }

  /** internal constructor for parcelable */
  public InputCouponCode(Parcel in) {
    // Mirrors writeToParcel. Reading the id with readInt instead of readLong would take only four
    // of the eight bytes written for it.
    this.result_code_ = in.readInt();
    this.result_message_ = in.readString();
    this.user_coupon_id_ = in.readLong();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(result_code_);
    out.writeString(result_message_);
    out.writeLong(user_coupon_id_);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  public static final Parcelable.Creator<InputCouponCode> CREATOR =
    new Parcelable.Creator<InputCouponCode>() {
      @Override
      public InputCouponCode[] newArray(int size) {
        return new InputCouponCode[size];
      }

      @Override
      public InputCouponCode createFromParcel(Parcel source) {
        return new InputCouponCode(source);
      }
    };

  /** getter of result_code */
  public int getResultCode() {
    return result_code_;
  }

  /** getter of result_message */
  public String getResultMessage() {
    return result_message_;
  }

  /** getter of user_coupon_id */
  public long getUserCouponId() {
    return user_coupon_id_;
  }
}
