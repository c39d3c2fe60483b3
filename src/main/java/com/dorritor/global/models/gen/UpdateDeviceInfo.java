/*
 * Carries a result code and a result message as an immutable Parcelable, so the pair can be passed
 * between Android components. writeToParcel puts the int before the string, and the Parcel
 * constructor reads them back in that order. CREATOR rebuilds instances through that constructor.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateDeviceInfo implements Parcelable {
    private final int result_code_;
    private final String result_message_;
    public UpdateDeviceInfo(int result_code, String result_message) {
        result_code_ = result_code;
        result_message_ = result_message;
     }
    /**
     * The int must be read first to match writeToParcel. A null message written by writeString
     * comes back as null.
     */
    public UpdateDeviceInfo(Parcel in) {
        result_code_ = in.readInt();
        result_message_ = in.readString();

    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
         out.writeInt(result_code_);
         out.writeString(result_message_);
     }
    /**
     * Returns 0 because neither field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<UpdateDeviceInfo> CREATOR = new Parcelable.Creator<UpdateDeviceInfo>() {

        public UpdateDeviceInfo[] newArray(int size) {
            return new UpdateDeviceInfo[size];
        }

        public UpdateDeviceInfo createFromParcel(Parcel source) {
            return new UpdateDeviceInfo(source);
        }
    };
    public int getResultCode() { return result_code_; }
    public String getResultMessage() { return result_message_; }
}
