/*
 * Holds crop and scale integers plus two ImageSize values and makes them Parcelable. Only crop and
 * scale are written to a Parcel, as two ints, so an instance rebuilt through CREATOR returns null
 * from getFront and getBack.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class ZoomData implements Parcelable {
    private final int crop_;
    private final int scale_;
    private final ImageSize front_;
    private final ImageSize back_;
    public ZoomData(int crop, int scale, ImageSize front, ImageSize back) {
        crop_ = crop;
        scale_ = scale;
        front_ = front;
        back_ = back;
     }
    /**
     * Reads crop before scale to match writeToParcel. Front and back have nothing in the stream,
     * so they are set to null.
     */
    public ZoomData(Parcel in) {
        crop_ = in.readInt();
        scale_ = in.readInt();
        front_ = null;
        back_ = null;

    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
         out.writeInt(crop_);
         out.writeInt(scale_);
     }
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<ZoomData> CREATOR = new Parcelable.Creator<ZoomData>() {

        public ZoomData[] newArray(int size) {
            return new ZoomData[size];
        }

        public ZoomData createFromParcel(Parcel source) {
            return new ZoomData(source);
        }
    };
    public int getCrop() { return crop_; }
    public int getScale() { return scale_; }
    public ImageSize getFront() { return front_; }
    public ImageSize getBack() { return back_; }
}
