// Stand-in for the old Google Maps Android API's GoogleMapOptions: a Parcelable handed in a fragment's arguments; no option is set by the code.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleMapOptions implements Parcelable {

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel in) {
            return new GoogleMapOptions();
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike the Maps API, which parcels every set option.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
