/*
 * Immutable coupon record with seventeen fields, parcelable between Android components. The fields
 * cover ids, type, title, image path and size, delivery end time, text fields, flags, active time
 * and used time. writeToParcel and the Parcel constructor walk the fields in declared order and
 * skip only link_data_. A rebuilt copy therefore keeps sixteen fields and has null link data.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponItem implements Parcelable {
    private final long coupon_deliver_event_id_;
    private final long coupon_id_;
    private final int coupon_type_;
    private final String coupon_title_;
    private final String img_path_;
    private final int img_width_;
    private final int img_height_;
    private final long deliver_end_datetime_;
    private final String more_;
    private final int coupon_new_flg_;
    /**
     * The only field left out of the parcel form. It is null on any copy rebuilt from a Parcel;
     * otherwise it is the array passed to the constructor, shared with callers of getLinkData.
     */
    private final LinkData[] link_data_;
    private final String share_text_;
    private final String available_store_;
    private final int active_time_;
    private final int used_flg_;
    private final int local_new_flg_;
    private final long used_datetime_;

    /**
     * Parcelable.Creator that Android uses to rebuild coupons from a Parcel and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<CouponItem> CREATOR = new Parcelable.Creator<CouponItem>() {
        public CouponItem[] newArray(int size) {
            return new CouponItem[size];
        }
        
        @Override
        public CouponItem createFromParcel(Parcel source) {
            return new CouponItem(source);
        }
    };
    
    /**
     * Seventeen positional arguments, with several adjacent ints and longs of the same type.
     * Swapping two, such as img_width and img_height, still compiles, so keep the parameter order
     * exact.
     */
    public CouponItem(final long coupon_deliver_event_id, final long coupon_id,
                      final int coupon_type, final String coupon_title, final String img_path,
                      final int img_width, final int img_height, final long deliver_end_datetime,
                      final String more, final int coupon_new_flg, final LinkData[] link_data,
                      final String share_text, final String available_store, final int active_time,
                      final int used_flg, final int local_new_flg, final long used_datetime) {
        coupon_deliver_event_id_ = coupon_deliver_event_id;
        coupon_id_ = coupon_id;
        coupon_type_ = coupon_type;
        coupon_title_ = coupon_title;
        img_path_ = img_path;
        img_width_ = img_width;
        img_height_ = img_height;
        deliver_end_datetime_ = deliver_end_datetime;
        more_ = more;
        coupon_new_flg_ = coupon_new_flg;
        link_data_ = link_data;
        share_text_ = share_text;
        available_store_ = available_store;
        active_time_ = active_time;
        used_flg_ = used_flg;
        local_new_flg_ = local_new_flg;
        used_datetime_ = used_datetime;
    }
    
    /**
     * Each read here pairs with the write at the same position in writeToParcel. The types must
     * match as well, because reading an int where a long was written misaligns every following
     * field.
     */
    public CouponItem(final Parcel in) {
        coupon_deliver_event_id_ = in.readLong();
        coupon_id_ = in.readLong();
        coupon_type_ = in.readInt();
        coupon_title_ = in.readString();
        img_path_ = in.readString();
        img_width_ = in.readInt();
        img_height_ = in.readInt();
        deliver_end_datetime_ = in.readLong();
        more_ = in.readString();
        coupon_new_flg_ = in.readInt();
        // Nothing was written for the link array, so nothing is read here; the next read,
        // share_text_, takes the string written right after coupon_new_flg_.
        link_data_ = null;
        share_text_ = in.readString();
        available_store_ = in.readString();
        active_time_ = in.readInt();
        used_flg_ = in.readInt();
        local_new_flg_ = in.readInt();
        used_datetime_ = in.readLong();
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // The write order mirrors the field order and the Parcel constructor. To add a field,
        // append it here and read it at the same position there.
        out.writeLong(coupon_deliver_event_id_);
        out.writeLong(coupon_id_);
        out.writeInt(coupon_type_);
        out.writeString(coupon_title_);
        out.writeString(img_path_);
        out.writeInt(img_width_);
        out.writeInt(img_height_);
        out.writeLong(deliver_end_datetime_);
        out.writeString(more_);
        out.writeInt(coupon_new_flg_);
        out.writeString(share_text_);
        out.writeString(available_store_);
        out.writeInt(active_time_);
        out.writeInt(used_flg_);
        out.writeInt(local_new_flg_);
        out.writeLong(used_datetime_);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public long getCouponDeliverEventId() {
        return coupon_deliver_event_id_;
    }
    
    public long getCouponId() {
        return coupon_id_;
    }
    
    public int getCouponType() {
        return coupon_type_;
    }
    
    public String getCouponTitle() {
        return coupon_title_;
    }
    
    public String getImgPath() {
        return img_path_;
    }
    
    public int getImgWidth() {
        return img_width_;
    }
    
    public int getImgHeight() {
        return img_height_;
    }
    
    public long getDeliverEndDatetime() {
        return deliver_end_datetime_;
    }
    
    public String getMore() {
        return more_;
    }
    
    public int getCouponNewFlg() {
        return coupon_new_flg_;
    }
    
    public LinkData[] getLinkData() {
        return link_data_;
    }
    
    public String getShareText() {
        return share_text_;
    }
    
    public String getAvailableStore() {
        return available_store_;
    }
    
    public int getActiveTime() {
        return active_time_;
    }
    
    public int getUsedFlg() {
        return used_flg_;
    }
    
    public int getLocalNewFlg() {
        return local_new_flg_;
    }
    
    public long getUsedDatetime() {
        return used_datetime_;
    }

}
