/*
 * Describes screen layouts as an int base width plus five LayoutRow arrays for the home, life
 * tools, stores, shop detail and membership sections. Only base_width_ goes into a Parcel. The
 * Parcel constructor reads that one int and sets all five arrays to null, so an unparceled copy
 * keeps the width but has no rows.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetLayoutInfo implements Parcelable {
  private final int base_width_;
  private final LayoutRow[] home_;
  private final LayoutRow[] life_tools_;
  private final LayoutRow[] stores_;
  private final LayoutRow[] shop_detail_;
  private final LayoutRow[] membership_;

  /**
   * The arrays are kept by reference, not copied, so the caller shares them with this object.
   */
  public GetLayoutInfo(
      int base_width,
      LayoutRow[] home,
      LayoutRow[] life_tools,
      LayoutRow[] stores,
      LayoutRow[] shop_detail,
      LayoutRow[] membership) {
    this.base_width_ = base_width;
    this.home_ = home;
    this.life_tools_ = life_tools;
    this.stores_ = stores;
    this.shop_detail_ = shop_detail;
    this.membership_ = membership;
  }

  public static final Parcelable.Creator<GetLayoutInfo> CREATOR =
      new Parcelable.Creator<GetLayoutInfo>() {
        public GetLayoutInfo[] newArray(int size) {
          return new GetLayoutInfo[size];
        }

        public GetLayoutInfo createFromParcel(Parcel in) {
          return new GetLayoutInfo(in);
        }
      };

  public GetLayoutInfo(Parcel in) {

    // Writes and reads stay in step at one int. Parceling an array would mean adding it to both
    // methods at the same position.
    this.base_width_ = in.readInt();
    this.home_ = null;
    this.life_tools_ = null;
    this.stores_ = null;
    this.shop_detail_ = null;
    this.membership_ = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    out.writeInt(this.base_width_);
  }

  public int getBaseWidth() {
    return base_width_;
  }

  public LayoutRow[] getHome() {
    return home_;
  }

  public LayoutRow[] getLifeTools() {
    return life_tools_;
  }

  public LayoutRow[] getStores() {
    return stores_;
  }

  public LayoutRow[] getShopDetail() {
    return shop_detail_;
  }

  public LayoutRow[] getMembership() {
    return membership_;
  }
}
