/*
 * Holder for an array of BannerData that implements Parcelable but carries nothing through a
 * Parcel. writeToParcel writes no bytes and the Parcel constructor reads none, so every instance
 * rebuilt from a Parcel has null banner data.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetBannerInfo implements Parcelable {
    private final BannerData[] banner_data_;

    public static final Parcelable.Creator<GetBannerInfo> CREATOR = new Parcelable.Creator<GetBannerInfo>() {
        public GetBannerInfo[] newArray(int size) {
            return new GetBannerInfo[size];
        }
        
        @Override
        public GetBannerInfo createFromParcel(Parcel source) {
            return new GetBannerInfo(source);
        }
    };
    
    public GetBannerInfo(final BannerData[] banner_data) {
        banner_data_ = banner_data;
    }
    
    public GetBannerInfo(final Parcel in) {
        banner_data_ = null;
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Returns the stored array itself, or null for a copy built from a Parcel.
     */
    public BannerData[] getBannerData() {
        return banner_data_;
    }

}
