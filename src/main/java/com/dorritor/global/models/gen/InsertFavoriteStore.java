/*
 * Immutable status code and message pair that can be passed through a Parcel as an int followed by
 * a String.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class InsertFavoriteStore implements Parcelable {
  private final int result_code_;
  private final String result_message_;

  public InsertFavoriteStore(int result_code, String result_message) {
    this.result_code_ = result_code;
    this.result_message_ = result_message;
  }

  /** internal constructor for parcelable */
  public InsertFavoriteStore(Parcel in) {
    // Reads the int before the String, matching writeToParcel; a message written as null comes
    // back as null.
    this.result_code_ = in.readInt();
    this.result_message_ = in.readString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(result_code_);
    out.writeString(result_message_);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android finds this field by its exact name CREATOR when unpacking, so renaming it or making it
   * non-static stops unparcelling of this type.
   */
  public static final Parcelable.Creator<InsertFavoriteStore> CREATOR =
    new Parcelable.Creator<InsertFavoriteStore>() {
      @Override
      public InsertFavoriteStore[] newArray(int size) {
        return new InsertFavoriteStore[size];
      }

      @Override
      public InsertFavoriteStore createFromParcel(Parcel source) {
        return new InsertFavoriteStore(source);
      }
    };

  /** getter of result_code */
  public int getResultCode() {
    return result_code_;
  }

  /** getter of result_message */
  public String getResultMessage() {
    return result_message_;
  }
}
