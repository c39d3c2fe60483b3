/*
 * Immutable pair of a store number held as a string and a long last news id, parcelable between
 * Android components with both fields kept.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteStoreNewsItem implements Parcelable {
    /**
     * Held as a String, not a number, so leading zeros or non-digit characters are kept exactly as
     * given.
     */
    private final String store_no_;
    private final long last_news_id_;

    public static final Parcelable.Creator<FavoriteStoreNewsItem> CREATOR = new Parcelable.Creator<FavoriteStoreNewsItem>() {
        public FavoriteStoreNewsItem[] newArray(int size) {
            return new FavoriteStoreNewsItem[size];
        }
        
        @Override
        public FavoriteStoreNewsItem createFromParcel(Parcel source) {
            return new FavoriteStoreNewsItem(source);
        }
    };
    
    public FavoriteStoreNewsItem(final String store_no, final long last_news_id) {
        store_no_ = store_no;
        last_news_id_ = last_news_id;
    }
    
    /**
     * Reads the string and then the long, matching the order in writeToParcel.
     */
    public FavoriteStoreNewsItem(final Parcel in) {
        store_no_ = in.readString();
        last_news_id_ = in.readLong();
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(store_no_);
        out.writeLong(last_news_id_);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getStoreNo() {
        return store_no_;
    }
    
    public long getLastNewsId() {
        return last_news_id_;
    }

}
