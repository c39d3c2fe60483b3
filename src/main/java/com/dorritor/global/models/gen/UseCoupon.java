/*
 * Holds a result code, a result message and a used time as an immutable Parcelable. The Parcel
 * stream is int, string, long, and the Parcel constructor and writeToParcel must keep that order.
 * CREATOR rebuilds instances by calling the constructor.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class UseCoupon implements Parcelable {
    private final int result_code_;
    private final String result_message_;
    private final long used_time_;
    public UseCoupon(int result_code, String result_message, long used_time) {
        result_code_ = result_code;
        result_message_ = result_message;
        used_time_ = used_time;
     }
    public UseCoupon(Parcel in) {
        result_code_ = in.readInt();
        result_message_ = in.readString();
        // Read as a long, and last, because writeToParcel writes it last with writeLong. Reading
        // it with readInt would take only four of its eight bytes.
        used_time_ = in.readLong();

    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
         out.writeInt(result_code_);
         out.writeString(result_message_);
         out.writeLong(used_time_);
     }
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<UseCoupon> CREATOR = new Parcelable.Creator<UseCoupon>() {

        public UseCoupon[] newArray(int size) {
            return new UseCoupon[size];
        }

        public UseCoupon createFromParcel(Parcel source) {
            return new UseCoupon(source);
        }
    };
    public int getResultCode() { return result_code_; }
    public String getResultMessage() { return result_message_; }
    public long getUsedTime() { return used_time_; }
}
