/*
 * Immutable beacon message holding a code, campaign items and an inactive duration in seconds,
 * parcelable between Android components. Only the code and the duration cross a Parcel; the
 * campaign array does not.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class BeaconMessage implements Parcelable {
    private final String message_code_;
    private final BeaconCampaignItem[] campaign_;
    private final int inactive_duration_in_sec_;

    public static final Parcelable.Creator<BeaconMessage> CREATOR = new Parcelable.Creator<BeaconMessage>() {
        public BeaconMessage[] newArray(int size) {
            return new BeaconMessage[size];
        }
        
        @Override
        public BeaconMessage createFromParcel(Parcel source) {
            return new BeaconMessage(source);
        }
    };
    
    public BeaconMessage(final String message_code, final BeaconCampaignItem[] campaign,
                         final int inactive_duration_in_sec) {
        message_code_ = message_code;
        campaign_ = campaign;
        inactive_duration_in_sec_ = inactive_duration_in_sec;
    }
    
    public BeaconMessage(final Parcel in) {
        message_code_ = in.readString();
        // Always null after a Parcel round trip, since writeToParcel skips the campaign array;
        // getCampaign results on such copies must be null-checked.
        campaign_ = null;
        inactive_duration_in_sec_ = in.readInt();
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // The write order, string then int, must match the reads in the Parcel constructor.
        out.writeString(message_code_);
        out.writeInt(inactive_duration_in_sec_);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getMessageCode() {
        return message_code_;
    }
    
    public BeaconCampaignItem[] getCampaign() {
        return campaign_;
    }
    
    public int getInactiveDurationInSec() {
        return inactive_duration_in_sec_;
    }

}
