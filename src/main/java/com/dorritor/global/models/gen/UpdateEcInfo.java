/*
 * Immutable Parcelable pair of a result code and a result message. CREATOR rebuilds it by reading
 * the int and then the string, in the order writeToParcel writes them.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateEcInfo implements Parcelable {
    private final int result_code_;
    private final String result_message_;
    public UpdateEcInfo(int result_code, String result_message) {
        result_code_ = result_code;
        result_message_ = result_message;
     }
    public UpdateEcInfo(Parcel in) {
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
    /**
     * Android finds this field by its exact name when unmarshalling, so renaming it stops Android
     * from rebuilding the class from a Parcel.
     */
    public static final Parcelable.Creator<UpdateEcInfo> CREATOR = new Parcelable.Creator<UpdateEcInfo>() {

        public UpdateEcInfo[] newArray(int size) {
            return new UpdateEcInfo[size];
        }

        public UpdateEcInfo createFromParcel(Parcel source) {
            return new UpdateEcInfo(source);
        }
    };
    public int getResultCode() { return result_code_; }
    public String getResultMessage() { return result_message_; }
}
