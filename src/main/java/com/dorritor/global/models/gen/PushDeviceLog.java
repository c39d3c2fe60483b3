/*
 * Holds an int result code and a String message as an immutable value that can cross components
 * through an Android Parcel. CREATOR calls the Parcel constructor, which reads the int and then
 * the String in the same sequence writeToParcel writes them.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class PushDeviceLog implements Parcelable {
    public static final Creator<PushDeviceLog> CREATOR = new Creator<PushDeviceLog>() {
        @Override
        public PushDeviceLog[] newArray(int size) {
            return new PushDeviceLog[size];
        }

        @Override
        public PushDeviceLog createFromParcel(Parcel source) {
            return new PushDeviceLog(source);
        }
    };
    private final int result_code_;
    private final String result_message_;

    /**
     * Stores both arguments as given; no code range is checked, and a null message is kept as
     * null.
     */
    public PushDeviceLog(int result_code, String result_message) {
        result_code_ = result_code;
        result_message_ = result_message;
    }

    /**
     * The int must be read before the String because writeToParcel writes it first; otherwise the
     * String read would start inside the int's bytes.
     */
    public PushDeviceLog(Parcel in) {
        result_code_ = in.readInt();
        result_message_ = in.readString();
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

    public int getResultCode() {
        return result_code_;
    }

    public String getResultMessage() {
        return result_message_;
    }
}
