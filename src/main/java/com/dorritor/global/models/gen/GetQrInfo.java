/*
 * Immutable result with an int code, a message, a title, a QR type string and a long timestamp,
 * all of which round-trip through a Parcel. writeToParcel writes an int, three strings and a long,
 * and the Parcel constructor reads the same sequence.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetQrInfo implements Parcelable {
  private final int result_code_;
  private final String result_message_;
  private final String title_;
  private final String qr_type_;
  private final long get_datetime_;

  public GetQrInfo(
      int result_code, String result_message, String title, String qr_type, long get_datetime) {
    this.result_code_ = result_code;
    this.result_message_ = result_message;
    this.title_ = title;
    this.qr_type_ = qr_type;
    this.get_datetime_ = get_datetime;
  }

  /**
   * CREATOR is the static hook Android uses to call the Parcel constructor.
   */
  public static final Parcelable.Creator<GetQrInfo> CREATOR =
      new Parcelable.Creator<GetQrInfo>() {
        public GetQrInfo[] newArray(int size) {
          return new GetQrInfo[size];
        }

        public GetQrInfo createFromParcel(Parcel in) {
          return new GetQrInfo(in);
        }
      };

  public GetQrInfo(Parcel in) {

    // Order matters here: result_message_, title_ and qr_type_ are all strings, so a swapped read
    // would not throw but would mislabel the values.
    this.result_code_ = in.readInt();
    this.result_message_ = in.readString();
    this.title_ = in.readString();
    this.qr_type_ = in.readString();
    // get_datetime_ is read with readLong to match the writeLong that ends writeToParcel.
    this.get_datetime_ = in.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    out.writeInt(this.result_code_);
    out.writeString(this.result_message_);
    out.writeString(this.title_);
    out.writeString(this.qr_type_);
    out.writeLong(this.get_datetime_);
  }

  public int getResultCode() {
    return result_code_;
  }

  public String getResultMessage() {
    return result_message_;
  }

  public String getTitle() {
    return title_;
  }

  public String getQrType() {
    return qr_type_;
  }

  public long getGetDatetime() {
    return get_datetime_;
  }
}
