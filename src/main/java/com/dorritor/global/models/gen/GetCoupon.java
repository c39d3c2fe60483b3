/*
 * Holds two int counters and a CouponItem array, and can be passed in a Parcel. writeToParcel
 * stores badge_num_ then coupon_num_, and the Parcel constructor reads them back in that order.
 * coupon_data_ is left null, so getCouponData on an unparceled copy returns null.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCoupon implements Parcelable {
  private final int badge_num_;
  private final int coupon_num_;
  private final CouponItem[] coupon_data_;

  public GetCoupon(int badge_num, int coupon_num, CouponItem[] coupon_data) {
    this.badge_num_ = badge_num;
    this.coupon_num_ = coupon_num;
    this.coupon_data_ = coupon_data;
  }

  public static final Parcelable.Creator<GetCoupon> CREATOR =
      new Parcelable.Creator<GetCoupon>() {
        public GetCoupon[] newArray(int size) {
          return new GetCoupon[size];
        }

        public GetCoupon createFromParcel(Parcel in) {
          return new GetCoupon(in);
        }
      };

  public GetCoupon(Parcel in) {

    // Both values are ints, so a swapped read order would still parse but would exchange the badge
    // and coupon counts.
    this.badge_num_ = in.readInt();
    this.coupon_num_ = in.readInt();
    this.coupon_data_ = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    out.writeInt(this.badge_num_);
    out.writeInt(this.coupon_num_);
  }

  public int getBadgeNum() {
    return badge_num_;
  }

  public int getCouponNum() {
    return coupon_num_;
  }

  public CouponItem[] getCouponData() {
    return coupon_data_;
  }
}
