/*
 * Holds a long event id, a result code and message, a used time and a status, all immutable and
 * passed across Android Parcels. writeToParcel emits long, int, string, long, int, and the Parcel
 * constructor reads the same five values in the same order. CREATOR reaches that constructor when
 * Android unmarshals an instance or sizes an array of them.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class UsedCouponItem implements Parcelable {
    private final long coupon_deliver_event_id_;
    private final int result_code_;
    private final String result_message_;
    private final long used_time_;
    private final int status_;
    /**
     * Stores each value unchecked, so any int is kept as status and any long as the id or time. A
     * null message is allowed and survives the Parcel round trip.
     */
    public UsedCouponItem(long coupon_deliver_event_id, int result_code, String result_message, long used_time, int status) {
        coupon_deliver_event_id_ = coupon_deliver_event_id;
        result_code_ = result_code;
        result_message_ = result_message;
        used_time_ = used_time;
        status_ = status;
     }
    public UsedCouponItem(Parcel in) {
        coupon_deliver_event_id_ = in.readLong();
        result_code_ = in.readInt();
        result_message_ = in.readString();
        used_time_ = in.readLong();
        status_ = in.readInt();

    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
         out.writeLong(coupon_deliver_event_id_);
         out.writeInt(result_code_);
         out.writeString(result_message_);
         out.writeLong(used_time_);
         out.writeInt(status_);
     }
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<UsedCouponItem> CREATOR = new Parcelable.Creator<UsedCouponItem>() {

        public UsedCouponItem[] newArray(int size) {
            return new UsedCouponItem[size];
        }

        public UsedCouponItem createFromParcel(Parcel source) {
            return new UsedCouponItem(source);
        }
    };
    public long getCouponDeliverEventId() { return coupon_deliver_event_id_; }
    public int getResultCode() { return result_code_; }
    public String getResultMessage() { return result_message_; }
    public long getUsedTime() { return used_time_; }
    public int getStatus() { return status_; }
}
