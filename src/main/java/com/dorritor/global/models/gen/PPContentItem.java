/*
 * Holds one content entry, with an id, several text fields and an array of PPMarkerItem values, as
 * an immutable object that can travel through an Android Parcel. CREATOR calls the Parcel
 * constructor, which must read the int and four Strings in the same sequence writeToParcel writes
 * them. The getters hand back the stored fields unchanged.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class PPContentItem implements Parcelable {
    /**
     * Parcel finds this factory through the public static field named CREATOR; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<PPContentItem> CREATOR = new Creator<PPContentItem>() {
        @Override
        public PPContentItem[] newArray(int size) {
            return new PPContentItem[size];
        }

        @Override
        public PPContentItem createFromParcel(Parcel source) {
            return new PPContentItem(source);
        }
    };
    private final int content_id_;
    private final String title_;
    private final String thumbnail_url_;
    private final String pub_code_;
    private final String color_code_;
    private final PPMarkerItem[] schemas_;

    /**
     * Takes arguments by position with four adjacent String parameters, so swapping two of them
     * compiles and silently stores each value in the other's field.
     */
    public PPContentItem(int content_id, String title, String thumbnail_url, String pub_code,
                         String color_code, PPMarkerItem[] schemas) {
        content_id_ = content_id;
        title_ = title;
        thumbnail_url_ = thumbnail_url;
        pub_code_ = pub_code;
        color_code_ = color_code;
        schemas_ = schemas;
    }

    /**
     * Reads one int and then four Strings; each read must match the type and position of the
     * matching write, or every later field shifts.
     */
    public PPContentItem(Parcel in) {
        content_id_ = in.readInt();
        title_ = in.readString();
        thumbnail_url_ = in.readString();
        pub_code_ = in.readString();
        color_code_ = in.readString();
        // FIXME - parcel array is not implemented.
        schemas_ = null;
    }

    /**
     * A null String is written so that readString returns null, so null fields round-trip
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(content_id_);
        out.writeString(title_);
        out.writeString(thumbnail_url_);
        out.writeString(pub_code_);
        out.writeString(color_code_);
        // FIXME - parcel array is not implemented.
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getContentId() {
        return content_id_;
    }

    public String getTitle() {
        return title_;
    }

    public String getThumbnailUrl() {
        return thumbnail_url_;
    }

    public String getPubCode() {
        return pub_code_;
    }

    public String getColorCode() {
        return color_code_;
    }

    public PPMarkerItem[] getSchemas() {
        return schemas_;
    }
}
