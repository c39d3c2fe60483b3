/*
 * Holds two Strings as an immutable value and serializes them through an Android Parcel. CREATOR
 * calls the Parcel constructor, which reads store_no_ and then store_name_, the same sequence
 * writeToParcel writes them.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreItem implements Parcelable {
    public static final Creator<StoreItem> CREATOR = new Creator<StoreItem>() {
        @Override
        public StoreItem[] newArray(int size) {
            return new StoreItem[size];
        }

        @Override
        public StoreItem createFromParcel(Parcel source) {
            return new StoreItem(source);
        }
    };
    private final String store_no_;
    private final String store_name_;

    public StoreItem(String store_no, String store_name) {
        store_no_ = store_no;
        store_name_ = store_name;
    }

    /**
     * Both fields are Strings, so a reversed read order would run without error and silently swap
     * them.
     */
    public StoreItem(Parcel in) {
        store_no_ = in.readString();
        store_name_ = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null String is written so that readString returns null, so null values round-trip
        // unchanged.
        out.writeString(store_no_);
        out.writeString(store_name_);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStoreNo() {
        return store_no_;
    }

    public String getStoreName() {
        return store_name_;
    }
}
