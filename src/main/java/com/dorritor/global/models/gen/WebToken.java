/*
 * Pairs a result code with a token string in an immutable Parcelable. The int is written before
 * the string, and the Parcel constructor, called through CREATOR, reads them back in that order.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class WebToken implements Parcelable {
    private final int result_code_;
    private final String uqapp_token_;
    public WebToken(int result_code, String uqapp_token) {
        result_code_ = result_code;
        uqapp_token_ = uqapp_token;
     }
    public WebToken(Parcel in) {
        result_code_ = in.readInt();
        uqapp_token_ = in.readString();

    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
         out.writeInt(result_code_);
         out.writeString(uqapp_token_);
     }
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<WebToken> CREATOR = new Parcelable.Creator<WebToken>() {

        public WebToken[] newArray(int size) {
            return new WebToken[size];
        }

        public WebToken createFromParcel(Parcel source) {
            return new WebToken(source);
        }
    };
    public int getResultCode() { return result_code_; }
    /**
     * Returns the string as stored or as read from the Parcel, which is null if a null token was
     * written.
     */
    public String getUqappToken() { return uqapp_token_; }
}
