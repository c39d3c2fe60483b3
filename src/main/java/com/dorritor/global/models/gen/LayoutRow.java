/*
 * Row of a layout: two int heights and an array of LayoutItem. Only the two heights travel through
 * a Parcel. A copy built by CREATOR has null contents, so getContents must be null-checked on such
 * copies.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class LayoutRow implements Parcelable {
  private final int row_height_pixel_;
  private final int row_height_;
  private final LayoutItem[] contents_;

  public LayoutRow(int row_height_pixel, int row_height, LayoutItem[] contents) {
    this.row_height_pixel_ = row_height_pixel;
    this.row_height_ = row_height;
    // The array is stored by reference, not copied, so changes the caller makes to it remain
    // visible.
    this.contents_ = contents;
  }

  /** internal constructor for parcelable */
  public LayoutRow(Parcel in) {
    // row_height_pixel is read before row_height, matching the write order; both are ints, so a
    // swap would go unnoticed.
    this.row_height_pixel_ = in.readInt();
    this.row_height_ = in.readInt();
    // contents is not carried through the parcel
    this.contents_ = null;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(row_height_pixel_);
    out.writeInt(row_height_);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<LayoutRow> CREATOR =
    new Parcelable.Creator<LayoutRow>() {
      @Override
      public LayoutRow[] newArray(int size) {
        return new LayoutRow[size];
      }

      @Override
      public LayoutRow createFromParcel(Parcel source) {
        return new LayoutRow(source);
      }
    };

  /** getter of row_height_pixel */
  public int getRowHeightPixel() {
    return row_height_pixel_;
  }

  /** getter of row_height */
  public int getRowHeight() {
    return row_height_;
  }

  /** getter of contents */
  public LayoutItem[] getContents() {
    // Returns the stored array itself, so callers can change its elements; it is null on instances
    // rebuilt from a parcel.
    return contents_;
  }
}
