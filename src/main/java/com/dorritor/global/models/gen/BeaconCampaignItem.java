/*
 * Immutable beacon campaign record carried between Android components as a Parcelable. Fields are
 * set once, from the constructor or from a Parcel, and the getters return them unchanged. A Parcel
 * round trip keeps the four strings, both long times and is_active_, but not the coupon event id
 * list.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class BeaconCampaignItem implements Parcelable {
    private final String campaign_code_;
    private final String campaign_type_;
    private final String local_notification_message_;
    private final String local_notification_url_;
    private final long start_datetime_;
    private final long end_datetime_;
    /**
     * Not part of the parcel form, so it is null after rebuilding from a Parcel. The getter
     * returns the same array reference, so callers share its contents.
     */
    private final long[] coupon_deliver_event_id_list_;
    private final int is_active_;

    /**
     * Android's Parcel code looks up this static CREATOR to rebuild instances; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<BeaconCampaignItem> CREATOR = new Parcelable.Creator<BeaconCampaignItem>() {
        public BeaconCampaignItem[] newArray(int size) {
            return new BeaconCampaignItem[size];
        }
        
        @Override
        public BeaconCampaignItem createFromParcel(Parcel source) {
            return new BeaconCampaignItem(source);
        }
    };
    
    public BeaconCampaignItem(final String campaign_code, final String campaign_type,
                              final String local_notification_message, final String local_notification_url,
                              final long start_datetime, final long end_datetime,
                              final long[] coupon_deliver_event_id_list, final int is_active) {
        campaign_code_ = campaign_code;
        campaign_type_ = campaign_type;
        local_notification_message_ = local_notification_message;
        local_notification_url_ = local_notification_url;
        start_datetime_ = start_datetime;
        end_datetime_ = end_datetime;
        coupon_deliver_event_id_list_ = coupon_deliver_event_id_list;
        is_active_ = is_active;
    }
    
    /**
     * Reads must mirror writeToParcel: four strings, the start long, the end long, then the int.
     * Adding or reordering a field in one method but not the other shifts every later read.
     */
    public BeaconCampaignItem(final Parcel in) {
        campaign_code_ = in.readString();
        campaign_type_ = in.readString();
        local_notification_message_ = in.readString();
        local_notification_url_ = in.readString();
        start_datetime_ = in.readLong();
        end_datetime_ = in.readLong();
        // Set to null because writeToParcel never writes this array, so there is nothing to read
        // here.
        coupon_deliver_event_id_list_ = null;
        is_active_ = in.readInt();
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(campaign_code_);
        out.writeString(campaign_type_);
        out.writeString(local_notification_message_);
        out.writeString(local_notification_url_);
        out.writeLong(start_datetime_);
        out.writeLong(end_datetime_);
        out.writeInt(is_active_);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getCampaignCode() {
        return campaign_code_;
    }
    
    public String getCampaignType() {
        return campaign_type_;
    }
    
    public String getLocalNotificationMessage() {
        return local_notification_message_;
    }
    
    public String getLocalNotificationUrl() {
        return local_notification_url_;
    }
    
    public long getStartDatetime() {
        return start_datetime_;
    }
    
    public long getEndDatetime() {
        return end_datetime_;
    }
    
    public long[] getCouponDeliverEventIdList() {
        return coupon_deliver_event_id_list_;
    }
    
    public int getIsActive() {
        return is_active_;
    }

}
