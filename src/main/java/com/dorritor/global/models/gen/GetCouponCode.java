/*
 * Immutable result carrying an int code, a message string and a long coupon code, all of which
 * survive a Parcel round trip. writeToParcel writes int, string, long, and the Parcel constructor
 * reads the same three kinds in the same order, which keeps the stream aligned.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCouponCode implements Parcelable {
  private final int result_code_;
  private final String result_message_;
  private final long coupon_code_;

  public GetCouponCode(int result_code, String result_message, long coupon_code) {
    this.result_code_ = result_code;
    this.result_message_ = result_message;
    this.coupon_code_ = coupon_code;
  }

  public static final Parcelable.Creator<GetCouponCode> CREATOR =
      new Parcelable.Creator<GetCouponCode>() {
        public GetCouponCode[] newArray(int size) {
          return new GetCouponCode[size];
        }

        public GetCouponCode createFromParcel(Parcel in) {
          return new GetCouponCode(in);
        }
      };

  public GetCouponCode(Parcel in) {

    this.result_code_ = in.readInt();
    this.result_message_ = in.readString();
    // The long is read last, after the string, and readLong must pair with the writeLong. Reading
    // it as an int would take the wrong number of bytes from the parcel.
    this.coupon_code_ = in.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    out.writeInt(this.result_code_);
    out.writeString(this.result_message_);
    out.writeLong(this.coupon_code_);
  }

  public int getResultCode() {
    return result_code_;
  }

  public String getResultMessage() {
    return result_message_;
  }

  public long getCouponCode() {
    return coupon_code_;
  }
}
