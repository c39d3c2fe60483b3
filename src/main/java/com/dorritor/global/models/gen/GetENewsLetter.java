/*
 * Pairs an int id with an HTML string and copies both through a Parcel. They are read back in the
 * int-then-string order that writeToParcel uses, and CREATOR is the entry point Android calls to
 * rebuild an instance.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetENewsLetter implements Parcelable {
  private final int en_id_;
  private final String html_;

  public GetENewsLetter(int en_id, String html) {
    this.en_id_ = en_id;
    this.html_ = html;
  }

  public static final Parcelable.Creator<GetENewsLetter> CREATOR =
      new Parcelable.Creator<GetENewsLetter>() {
        public GetENewsLetter[] newArray(int size) {
          return new GetENewsLetter[size];
        }

        public GetENewsLetter createFromParcel(Parcel in) {
          return new GetENewsLetter(in);
        }
      };

  public GetENewsLetter(Parcel in) {

    this.en_id_ = in.readInt();
    // A null html_ is allowed here, because Parcel.writeString and readString carry null through
    // unchanged.
    this.html_ = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    out.writeInt(this.en_id_);
    out.writeString(this.html_);
  }

  public int getEnId() {
    return en_id_;
  }

  public String getHtml() {
    return html_;
  }
}
