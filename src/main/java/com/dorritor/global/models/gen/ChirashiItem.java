/*
 * Immutable ChirashiItem record that can be passed between Android components as a Parcelable. It
 * holds an id, a title, two URL arrays, start, end and update times, a notice, a cut size and zoom
 * data. Scalar and string fields cross a Parcel; the three arrays do not and come back null.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class ChirashiItem implements Parcelable {
    private final long chirashi_id_;
    private final String title_;
    /**
     * urls_, xml_urls_ and zoom_data_ are kept by reference as passed in and returned unchanged by
     * their getters, so callers share the arrays.
     */
    private final String[] urls_;
    private final String[] xml_urls_;
    private final long start_datetime_;
    private final long end_datetime_;
    private final long updatetime_;
    private final String notice_;
    private final int cut_size_;
    private final ZoomData[] zoom_data_;

    public static final Parcelable.Creator<ChirashiItem> CREATOR = new Parcelable.Creator<ChirashiItem>() {
        public ChirashiItem[] newArray(int size) {
            return new ChirashiItem[size];
        }
        
        @Override
        public ChirashiItem createFromParcel(Parcel source) {
            return new ChirashiItem(source);
        }
    };
    
    public ChirashiItem(final long chirashi_id, final String title, final String[] urls,
                        final String[] xml_urls, final long start_datetime,
                        final long end_datetime, final long updatetime, final String notice,
                        final int cut_size, final ZoomData[] zoom_data) {
        chirashi_id_ = chirashi_id;
        title_ = title;
        urls_ = urls;
        xml_urls_ = xml_urls;
        start_datetime_ = start_datetime;
        end_datetime_ = end_datetime;
        updatetime_ = updatetime;
        notice_ = notice;
        cut_size_ = cut_size;
        zoom_data_ = zoom_data;
    }
    
    /**
     * The read order is the long id, the title, three longs, the notice, then the cut size. It
     * must match writeToParcel exactly, or later fields receive the wrong values.
     */
    public ChirashiItem(final Parcel in) {
        chirashi_id_ = in.readLong();
        title_ = in.readString();
        // The arrays are not part of the parcel form, so they are set to null here rather than
        // read.
        urls_ = null;
        xml_urls_ = null;
        start_datetime_ = in.readLong();
        end_datetime_ = in.readLong();
        updatetime_ = in.readLong();
        notice_ = in.readString();
        cut_size_ = in.readInt();
        zoom_data_ = null;
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Arrays are skipped here. Adding one to the parcel needs a matching read at the same
        // position in the Parcel constructor.
        out.writeLong(chirashi_id_);
        out.writeString(title_);
        out.writeLong(start_datetime_);
        out.writeLong(end_datetime_);
        out.writeLong(updatetime_);
        out.writeString(notice_);
        out.writeInt(cut_size_);
    }
    
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    public long getChirashiId() {
        return chirashi_id_;
    }
    
    public String getTitle() {
        return title_;
    }
    
    public String[] getUrls() {
        return urls_;
    }
    
    public String[] getXmlUrls() {
        return xml_urls_;
    }
    
    public long getStartDatetime() {
        return start_datetime_;
    }
    
    public long getEndDatetime() {
        return end_datetime_;
    }
    
    public long getUpdatetime() {
        return updatetime_;
    }
    
    public String getNotice() {
        return notice_;
    }
    
    public int getCutSize() {
        return cut_size_;
    }
    
    public ZoomData[] getZoomData() {
        return zoom_data_;
    }

}
