/*
 * Parcelable wrapper around a CountryItem array that writes nothing to the parcel. A copy rebuilt
 * through CREATOR holds a null list, so getCountryList returns data only on an instance made with
 * the array constructor.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCountryInfo implements Parcelable {
  private final CountryItem[] country_list_;

  public GetCountryInfo(CountryItem[] country_list) {
    this.country_list_ = country_list;
  }

  public static final Parcelable.Creator<GetCountryInfo> CREATOR =
      new Parcelable.Creator<GetCountryInfo>() {
        public GetCountryInfo[] newArray(int size) {
          return new GetCountryInfo[size];
        }

        public GetCountryInfo createFromParcel(Parcel in) {
          return new GetCountryInfo(in);
        }
      };

  public GetCountryInfo(Parcel in) {

    // Nothing is read from in, matching the empty writeToParcel below.
    this.country_list_ = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {}

  public CountryItem[] getCountryList() {
    return country_list_;
  }
}
