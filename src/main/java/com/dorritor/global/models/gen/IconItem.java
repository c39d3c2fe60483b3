/*
 * Immutable icon record that can be passed through a Parcel. The scalar fields and badge_type
 * round-trip through writeToParcel and the Parcel constructor in the order long, int, String,
 * long, String. The link_data array is left out of that format. An IconItem rebuilt by CREATOR
 * therefore returns null from getLinkData, even when the original held an array.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class IconItem implements Parcelable {
  private final long icon_id_;
  private final int icon_type_;
  private final String img_path_;
  private final long end_datetime_;
  private final LinkData[] link_data_;
  private final String badge_type_;

  public IconItem(long icon_id, int icon_type, String img_path, long end_datetime, LinkData[] link_data, String badge_type) {
    this.icon_id_ = icon_id;
    this.icon_type_ = icon_type;
    this.img_path_ = img_path;
    this.end_datetime_ = end_datetime;
    // The array reference is stored as given, so later changes a caller makes to its elements are
    // visible through getLinkData.
    this.link_data_ = link_data;
    this.badge_type_ = badge_type;
  }

  /** internal constructor for parcelable */
  public IconItem(Parcel in) {
    this.icon_id_ = in.readLong();
    this.icon_type_ = in.readInt();
    this.img_path_ = in.readString();
    this.end_datetime_ = in.readLong();
    // link_data is not carried through the parcel
    this.link_data_ = null;
    // badge_type is read straight after end_datetime because writeToParcel writes nothing for
    // link_data in between. Adding link_data to only one side would shift this read.
    this.badge_type_ = in.readString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(icon_id_);
    out.writeInt(icon_type_);
    out.writeString(img_path_);
    out.writeLong(end_datetime_);
    // This write order is the contract the Parcel constructor follows: icon_id, icon_type,
    // img_path, end_datetime, badge_type.
    out.writeString(badge_type_);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<IconItem> CREATOR =
    new Parcelable.Creator<IconItem>() {
      @Override
      public IconItem[] newArray(int size) {
        return new IconItem[size];
      }

      @Override
      public IconItem createFromParcel(Parcel source) {
        return new IconItem(source);
      }
    };

  /** getter of icon_id */
  public long getIconId() {
    return icon_id_;
  }

  /** getter of icon_type */
  public int getIconType() {
    return icon_type_;
  }

  /** getter of img_path */
  public String getImgPath() {
    return img_path_;
  }

  /** getter of end_datetime */
  public long getEndDatetime() {
    return end_datetime_;
  }

  /** getter of link_data */
  public LinkData[] getLinkData() {
    // Can return null, for example on an instance rebuilt from a parcel, so callers must check it
    // before iterating.
    return link_data_;
  }

  /** getter of badge_type */
  public String getBadgeType() {
    return badge_type_;
  }
}
