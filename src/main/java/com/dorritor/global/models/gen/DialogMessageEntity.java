/*
 * Immutable pair of an int message id and a message string, parcelable between Android components
 * with both fields kept.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogMessageEntity implements Parcelable {
    private final int message_id_;
    private final String message_;

    public static final Parcelable.Creator<DialogMessageEntity> CREATOR = new Parcelable.Creator<DialogMessageEntity>() {
        public DialogMessageEntity[] newArray(int size) {
            return new DialogMessageEntity[size];
        }
        
        @Override
        public DialogMessageEntity createFromParcel(Parcel source) {
            return new DialogMessageEntity(source);
        }
    };
    
    public DialogMessageEntity(final int message_id, final String message) {
        message_id_ = message_id;
        message_ = message;
    }
    
    /**
     * The int-then-string order must stay in step with writeToParcel; reordering only one side
     * misreads both fields.
     */
    public DialogMessageEntity(final Parcel in) {
        message_id_ = in.readInt();
        message_ = in.readString();
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeInt(message_id_);
        out.writeString(message_);
    }
    
    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }
    
    public int getMessageId() {
        return message_id_;
    }
    
    public String getMessage() {
        return message_;
    }

}
