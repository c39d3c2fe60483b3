/*
 * Holds a pair of Strings as an immutable value and passes it through an Android Parcel. CREATOR
 * calls the Parcel constructor, which reads pcode_ and then name_, the same sequence writeToParcel
 * writes them.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class PrefectureItem implements Parcelable {
    public static final Creator<PrefectureItem> CREATOR = new Creator<PrefectureItem>() {
        @Override
        public PrefectureItem[] newArray(int size) {
            return new PrefectureItem[size];
        }

        @Override
        public PrefectureItem createFromParcel(Parcel source) {
            return new PrefectureItem(source);
        }
    };
    private final String pcode_;
    private final String name_;

    public PrefectureItem(String pcode, String name) {
        pcode_ = pcode;
        name_ = name;
    }

    /**
     * Both values are Strings, so reading them in the wrong order would not fail; it would
     * silently swap the two fields.
     */
    public PrefectureItem(Parcel in) {
        pcode_ = in.readString();
        name_ = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(pcode_);
        out.writeString(name_);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getPcode() {
        return pcode_;
    }

    public String getName() {
        return name_;
    }
}
