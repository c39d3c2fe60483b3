/*
 * Holds one marker as an immutable int plus two Strings, and serializes it through an Android
 * Parcel. CREATOR calls the Parcel constructor, which reads the three values in the same sequence
 * writeToParcel writes them.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class PPMarkerItem implements Parcelable {
    public static final Creator<PPMarkerItem> CREATOR = new Creator<PPMarkerItem>() {
        @Override
        public PPMarkerItem[] newArray(int size) {
            return new PPMarkerItem[size];
        }

        @Override
        public PPMarkerItem createFromParcel(Parcel source) {
            return new PPMarkerItem(source);
        }
    };
    private final int type_;
    private final String link_url_;
    private final String title_;

    public PPMarkerItem(int type, String link_url, String title) {
        type_ = type;
        link_url_ = link_url;
        title_ = title;
    }

    /**
     * Reads an int and then two Strings; swapping the two String reads would still run but would
     * exchange link_url_ and title_.
     */
    public PPMarkerItem(Parcel in) {
        type_ = in.readInt();
        link_url_ = in.readString();
        title_ = in.readString();
    }

    /**
     * Null Strings are written so that they read back as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type_);
        out.writeString(link_url_);
        out.writeString(title_);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type_;
    }

    public String getLinkUrl() {
        return link_url_;
    }

    public String getTitle() {
        return title_;
    }
}
