/*
 * Holds a product's name, price and review average as strings and its review count as a long, and
 * copies all four through a Parcel. writeToParcel and the Parcel constructor share the order
 * string, string, long, string.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetItemInfoByProductId implements Parcelable {
  private final String goods_name_;
  /**
   * Price is kept as text, so no numeric formatting or rounding is applied to it here.
   */
  private final String price_;
  private final long review_count_;
  private final String review_average_;

  public GetItemInfoByProductId(
      String goods_name, String price, long review_count, String review_average) {
    this.goods_name_ = goods_name;
    this.price_ = price;
    this.review_count_ = review_count;
    this.review_average_ = review_average;
  }

  public static final Parcelable.Creator<GetItemInfoByProductId> CREATOR =
      new Parcelable.Creator<GetItemInfoByProductId>() {
        public GetItemInfoByProductId[] newArray(int size) {
          return new GetItemInfoByProductId[size];
        }

        public GetItemInfoByProductId createFromParcel(Parcel in) {
          return new GetItemInfoByProductId(in);
        }
      };

  public GetItemInfoByProductId(Parcel in) {

    this.goods_name_ = in.readString();
    this.price_ = in.readString();
    // The long sits between strings. Reading it with readInt instead of readLong would shift the
    // review average read that follows.
    this.review_count_ = in.readLong();
    this.review_average_ = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    out.writeString(this.goods_name_);
    out.writeString(this.price_);
    out.writeLong(this.review_count_);
    out.writeString(this.review_average_);
  }

  public String getGoodsName() {
    return goods_name_;
  }

  public String getPrice() {
    return price_;
  }

  public long getReviewCount() {
    return review_count_;
  }

  public String getReviewAverage() {
    return review_average_;
  }
}
