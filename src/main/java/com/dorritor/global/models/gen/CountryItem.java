/*
 * Immutable country entry with an int code, a name and an int zipcode_required_, parcelable
 * between Android components. Every field crosses the Parcel, so a rebuilt copy has the same field
 * values as the original.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryItem implements Parcelable {
    private final int country_code_;
    private final String country_name_;
    /**
     * Kept as the int supplied; the class does not limit it to 0 or 1.
     */
    private final int zipcode_required_;

    public static final Parcelable.Creator<CountryItem> CREATOR = new Parcelable.Creator<CountryItem>() {
        public CountryItem[] newArray(int size) {
            return new CountryItem[size];
        }
        
        @Override
        public CountryItem createFromParcel(Parcel source) {
            return new CountryItem(source);
        }
    };
    
    public CountryItem(final int country_code, final String country_name, final int zipcode_required) {
        country_code_ = country_code;
        country_name_ = country_name;
        zipcode_required_ = zipcode_required;
    }
    
    /**
     * Reads int, string, int in the same order that writeToParcel writes them.
     */
    public CountryItem(final Parcel in) {
        country_code_ = in.readInt();
        country_name_ = in.readString();
        zipcode_required_ = in.readInt();
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeInt(country_code_);
        out.writeString(country_name_);
        out.writeInt(zipcode_required_);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public int getCountryCode() {
        return country_code_;
    }
    
    public String getCountryName() {
        return country_name_;
    }
    
    public int getZipcodeRequired() {
        return zipcode_required_;
    }

}
