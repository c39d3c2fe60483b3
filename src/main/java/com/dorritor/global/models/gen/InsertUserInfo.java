/*
 * Immutable status code and message pair that travels through a Parcel as an int and then a
 * String. CREATOR rebuilds it from the parcel.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class InsertUserInfo implements Parcelable {
  private final int result_code_;
  private final String result_message_;

  public InsertUserInfo(int result_code, String result_message) {
    this.result_code_ = result_code;
    this.result_message_ = result_message;
  }

  /** internal constructor for parcelable */
  public InsertUserInfo(Parcel in) {
    // Consumes exactly what writeToParcel produced, in the same int-then-String order.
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
   * Both methods delegate directly: newArray allocates an array whose slots are all null, and
   * createFromParcel calls the Parcel constructor.
   */
  public static final Parcelable.Creator<InsertUserInfo> CREATOR =
    new Parcelable.Creator<InsertUserInfo>() {
      @Override
      public InsertUserInfo[] newArray(int size) {
        return new InsertUserInfo[size];
      }

      @Override
      public InsertUserInfo createFromParcel(Parcel source) {
        return new InsertUserInfo(source);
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
