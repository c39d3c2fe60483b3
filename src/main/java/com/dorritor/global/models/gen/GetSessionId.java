/*
 * Carries one session id string and passes it through a Parcel with a single writeString and a
 * matching readString. A rebuilt copy returns the same value, including null.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSessionId implements Parcelable {
  private final String session_id_;

  public GetSessionId(String session_id) {
    this.session_id_ = session_id;
  }

  public static final Parcelable.Creator<GetSessionId> CREATOR =
      new Parcelable.Creator<GetSessionId>() {
        public GetSessionId[] newArray(int size) {
          return new GetSessionId[size];
        }

        public GetSessionId createFromParcel(Parcel in) {
          return new GetSessionId(in);
        }
      };

  /**
   * Called by CREATOR.createFromParcel, this constructor reads exactly the one string that
   * writeToParcel writes.
   */
  public GetSessionId(Parcel in) {

    this.session_id_ = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    out.writeString(this.session_id_);
  }

  public String getSessionId() {
    return session_id_;
  }
}
