/*
 * Immutable banner record that can be passed between Android components as a Parcelable. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them: the int id,
 * the long end time, then the string image path.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerData implements Parcelable {
    private final int banner_id_;
    private final long end_datetime_;
    private final String img_path_;
    private final LinkData[] link_data_;

    /**
     * Parcelable requires this CREATOR; newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<BannerData> CREATOR = new Parcelable.Creator<BannerData>() {
        public BannerData[] newArray(int size) {
            return new BannerData[size];
        }
        
        @Override
        public BannerData createFromParcel(Parcel source) {
            return new BannerData(source);
        }
    };
    
    public BannerData(final int banner_id, final long end_datetime,
                      final String img_path, final LinkData[] link_data) {
        banner_id_ = banner_id;
        end_datetime_ = end_datetime;
        img_path_ = img_path;
        link_data_ = link_data;
    }
    
    public BannerData(final Parcel in) {
        banner_id_ = in.readInt();
        end_datetime_ = in.readLong();
        img_path_ = in.readString();
        // The link array is never written to the parcel, so a copy rebuilt from a Parcel always
        // has null link data and callers must handle null.
        link_data_ = null;
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeInt(banner_id_);
        out.writeLong(end_datetime_);
        out.writeString(img_path_);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public int getBannerId() {
        return banner_id_;
    }
    
    public long getEndDatetime() {
        return end_datetime_;
    }
    
    public String getImgPath() {
        return img_path_;
    }
    
    public LinkData[] getLinkData() {
        return link_data_;
    }

}
