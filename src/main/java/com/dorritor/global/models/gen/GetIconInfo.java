/*
 * Parcelable wrapper for an IconItem array whose parcel form is empty. writeToParcel writes
 * nothing and the Parcel constructor leaves icon_data_ null, so getIconData returns null on any
 * unparceled copy.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetIconInfo implements Parcelable {
  private final IconItem[] icon_data_;

  public GetIconInfo(IconItem[] icon_data) {
    this.icon_data_ = icon_data;
  }

  public static final Parcelable.Creator<GetIconInfo> CREATOR =
      new Parcelable.Creator<GetIconInfo>() {
        public GetIconInfo[] newArray(int size) {
          return new GetIconInfo[size];
        }

        public GetIconInfo createFromParcel(Parcel in) {
          return new GetIconInfo(in);
        }
      };

  public GetIconInfo(Parcel in) {

    this.icon_data_ = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {}

  /**
   * Returns the stored array itself, not a copy.
   */
  public IconItem[] getIconData() {
    return icon_data_;
  }
}
