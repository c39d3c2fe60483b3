/*
 * Wraps a result code and a result message in an immutable Parcelable. The two values travel as an
 * int followed by a string. The Parcel constructor, reached through CREATOR, must read them in
 * that same order, or the message would be read from the wrong position.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateUserInfo implements Parcelable {
    private final int result_code_;
    private final String result_message_;
    public UpdateUserInfo(int result_code, String result_message) {
        result_code_ = result_code;
        result_message_ = result_message;
     }
    public UpdateUserInfo(Parcel in) {
        result_code_ = in.readInt();
        result_message_ = in.readString();

    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
         out.writeInt(result_code_);
         out.writeString(result_message_);
     }
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<UpdateUserInfo> CREATOR = new Parcelable.Creator<UpdateUserInfo>() {

        public UpdateUserInfo[] newArray(int size) {
            return new UpdateUserInfo[size];
        }

        public UpdateUserInfo createFromParcel(Parcel source) {
            return new UpdateUserInfo(source);
        }
    };
    public int getResultCode() { return result_code_; }
    public String getResultMessage() { return result_message_; }
}
