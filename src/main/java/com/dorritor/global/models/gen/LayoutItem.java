/*
 * Immutable placement record: position, size and three integer codes, all ints. It travels through
 * a Parcel in the order x, y, height, width, gadget_id, contents_type, img_type, and LayoutRow
 * holds arrays of it.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class LayoutItem implements Parcelable {
  private final int x_;
  private final int y_;
  private final int height_;
  private final int width_;
  private final int gadget_id_;
  private final int contents_type_;
  private final int img_type_;

  /**
   * Height comes before width in both the parameter list and the parcel, so new LayoutItem(0, 0,
   * 100, 200, ...) is 100 high and 200 wide. No values are range-checked.
   */
  public LayoutItem(int x, int y, int height, int width, int gadget_id, int contents_type, int img_type) {
    this.x_ = x;
    this.y_ = y;
    this.height_ = height;
    this.width_ = width;
    this.gadget_id_ = gadget_id;
    this.contents_type_ = contents_type;
    this.img_type_ = img_type;
  }

  /** internal constructor for parcelable */
  public LayoutItem(Parcel in) {
    // Every field is an int, so a reordering mistake here would not fail at runtime; it would just
    // put values in the wrong fields, for example height and width.
    this.x_ = in.readInt();
    this.y_ = in.readInt();
    this.height_ = in.readInt();
    this.width_ = in.readInt();
    this.gadget_id_ = in.readInt();
    this.contents_type_ = in.readInt();
    this.img_type_ = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Seven ints in constructor order; the Parcel constructor depends on this exact sequence.
    out.writeInt(x_);
    out.writeInt(y_);
    out.writeInt(height_);
    out.writeInt(width_);
    out.writeInt(gadget_id_);
    out.writeInt(contents_type_);
    out.writeInt(img_type_);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<LayoutItem> CREATOR =
    new Parcelable.Creator<LayoutItem>() {
      @Override
      public LayoutItem[] newArray(int size) {
        return new LayoutItem[size];
      }

      @Override
      public LayoutItem createFromParcel(Parcel source) {
        return new LayoutItem(source);
      }
    };

  /** getter of x */
  public int getX() {
    return x_;
  }

  /** getter of y */
  public int getY() {
    return y_;
  }

  /** getter of height */
  public int getHeight() {
    return height_;
  }

  /** getter of width */
  public int getWidth() {
    return width_;
  }

  /** getter of gadget_id */
  public int getGadgetId() {
    return gadget_id_;
  }

  /** getter of contents_type */
  public int getContentsType() {
    return contents_type_;
  }

  /** getter of img_type */
  public int getImgType() {
    return img_type_;
  }
}
