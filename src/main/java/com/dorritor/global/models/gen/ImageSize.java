/*
 * Height and width pair that can be passed through a Parcel; both are written and read back as
 * ints, height first.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageSize implements Parcelable {
  private final int img_height_;
  private final int img_width_;

  /**
   * Height comes before width in both the parameters and the parcel order, so ImageSize(480, 640)
   * is 480 high and 640 wide. Swapping the arguments silently transposes the size. No sign or
   * range check is made.
   */
  public ImageSize(int img_height, int img_width) {
    this.img_height_ = img_height;
    this.img_width_ = img_width;
  }

  /** internal constructor for parcelable */
  public ImageSize(Parcel in) {
    this.img_height_ = in.readInt();
    this.img_width_ = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(img_height_);
    out.writeInt(img_width_);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ImageSize> CREATOR =
    new Parcelable.Creator<ImageSize>() {
      @Override
      public ImageSize[] newArray(int size) {
        return new ImageSize[size];
      }

      @Override
      public ImageSize createFromParcel(Parcel source) {
        return new ImageSize(source);
      }
    };

  /** getter of img_height */
  public int getImgHeight() {
    return img_height_;
  }

  /** getter of img_width */
  public int getImgWidth() {
    return img_width_;
  }
}
