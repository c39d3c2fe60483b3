/*
 * Immutable holder for two scene7 strings and three ChirashiItem references that can travel
 * through an Android Parcel. The five-argument constructor sets every field. CREATOR rebuilds an
 * instance through the Parcel constructor, which reads back only what writeToParcel wrote. Only
 * scene7_domain_ and scene7_path_ cross the parcel, so a rebuilt copy returns null from all three
 * ChirashiItem getters.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetChirashiForSpApp implements Parcelable {
  private final String scene7_domain_;
  private final String scene7_path_;
  private final ChirashiItem normal_info_;
  private final ChirashiItem large_info_;
  private final ChirashiItem shop_info_;

  public GetChirashiForSpApp(
      String scene7_domain,
      String scene7_path,
      ChirashiItem normal_info,
      ChirashiItem large_info,
      ChirashiItem shop_info) {
    this.scene7_domain_ = scene7_domain;
    this.scene7_path_ = scene7_path;
    this.normal_info_ = normal_info;
    this.large_info_ = large_info;
    this.shop_info_ = shop_info;
  }

  /**
   * Android finds this static field by name when unparceling, and createFromParcel hands the
   * stream straight to the Parcel constructor.
   */
  public static final Parcelable.Creator<GetChirashiForSpApp> CREATOR =
      new Parcelable.Creator<GetChirashiForSpApp>() {
        public GetChirashiForSpApp[] newArray(int size) {
          return new GetChirashiForSpApp[size];
        }

        public GetChirashiForSpApp createFromParcel(Parcel in) {
          return new GetChirashiForSpApp(in);
        }
      };

  public GetChirashiForSpApp(Parcel in) {

    // Reads must follow the write order in writeToParcel, domain then path. Both are strings, so
    // swapping them would silently exchange the two values.
    this.scene7_domain_ = in.readString();
    this.scene7_path_ = in.readString();
    this.normal_info_ = null;
    this.large_info_ = null;
    this.shop_info_ = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    out.writeString(this.scene7_domain_);
    out.writeString(this.scene7_path_);
  }

  public String getScene7Domain() {
    return scene7_domain_;
  }

  public String getScene7Path() {
    return scene7_path_;
  }

  public ChirashiItem getNormalInfo() {
    return normal_info_;
  }

  public ChirashiItem getLargeInfo() {
    return large_info_;
  }

  public ChirashiItem getShopInfo() {
    return shop_info_;
  }
}
