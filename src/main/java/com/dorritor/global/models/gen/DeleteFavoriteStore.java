/*
 * Immutable pair of an int result code and a result message, parcelable between Android
 * components; both fields cross the Parcel.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class DeleteFavoriteStore implements Parcelable {
    private final int result_code_;
    private final String result_message_;

    /**
     * CREATOR delegates to the Parcel constructor so Android can rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DeleteFavoriteStore> CREATOR = new Parcelable.Creator<DeleteFavoriteStore>() {
        public DeleteFavoriteStore[] newArray(int size) {
            return new DeleteFavoriteStore[size];
        }
        
        @Override
        public DeleteFavoriteStore createFromParcel(Parcel source) {
            return new DeleteFavoriteStore(source);
        }
    };
    
    public DeleteFavoriteStore(final int result_code, final String result_message) {
        result_code_ = result_code;
        result_message_ = result_message;
    }
    
    /**
     * Reads the int and then the string, the same order writeToParcel uses. The message comes back
     * null if a null was written.
     */
    public DeleteFavoriteStore(final Parcel in) {
        result_code_ = in.readInt();
        result_message_ = in.readString();
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeInt(result_code_);
        out.writeString(result_message_);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public int getResultCode() {
        return result_code_;
    }
    
    public String getResultMessage() {
        return result_message_;
    }

}
