/*
 * Carries one store record as an immutable value with dozens of fields, and serializes it to and
 * from an Android Parcel so it can be sent between components. A record is built either with the
 * positional value constructor or by CREATOR, which calls the Parcel constructor; writeToParcel is
 * the other half of that round trip. The Parcel constructor and writeToParcel share one fixed
 * sequence of value types, and the two must change together. Everything else is plain getters over
 * final fields, so a record never changes after construction.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreMasterItem implements Parcelable {
    /**
     * Parcel unmarshalling finds this factory through the public static field named CREATOR, so
     * its name and modifiers must not change; createFromParcel simply delegates to the Parcel
     * constructor.
     */
    public static final Creator<StoreMasterItem> CREATOR = new Creator<StoreMasterItem>() {
        @Override
        public StoreMasterItem[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, which Parcel uses when
            // it builds typed arrays of records.
            return new StoreMasterItem[size];
        }

        @Override
        public StoreMasterItem createFromParcel(Parcel source) {
            return new StoreMasterItem(source);
        }
    };
    /**
     * The only long in the record; it is written with writeLong and read with readLong, so
     * changing its type means changing both calls.
     */
    private final long global_store_id_;
    /**
     * These two identifiers are kept as text rather than numbers, so they are stored exactly as
     * given with no numeric parsing.
     */
    private final String g1_ims_store_id_6_;
    private final String g1_ims_store_id_13_;
    /**
     * Three floats, each written with writeFloat and read with readFloat in this order; no range
     * is checked, so any float value, NaN included, is accepted.
     */
    private final float lat_;
    private final float lng_;
    private final float zoom_;
    /**
     * This run of Strings may hold null; Parcel.writeString and readString carry a null through as
     * null, so nothing here substitutes an empty String.
     */
    private final String pcode_;
    private final String scode_;
    private final String tcode_;
    private final String icode_;
    private final String icode_date_;
    private final String open_date_;
    private final String name_;
    private final String name_kana_;
    private final String postcode_;
    private final String prefecture_;
    private final String municipality_;
    private final String number_;
    private final String building_;
    private final String address_;
    private final String address_kana_;
    private final String phone_;
    private final String fax_;
    private final String car_access_;
    private final String bus_access_;
    private final String train_access_;
    /**
     * The wd_ and we_ open and close values are plain Strings with no parsing, so any text format
     * is accepted and returned as given.
     */
    private final String wd_open_at_;
    private final String wd_close_at_;
    private final String we_open_at_;
    private final String we_close_at_;
    private final String open_hours_;
    private final String shop_holiday_;
    private final String url_;
    private final String email_;
    private final String blog_;
    private final String jump_image_url_;
    private final String comment1_;
    private final String comment2_;
    private final String comment3_;
    private final String shopblog_;
    private final String announcement_;
    private final String customer_feedback_;
    /**
     * From here on int fields are interleaved with Strings, so each one's position in the Parcel
     * sequence matters as much as its type.
     */
    private final int parking_;
    private final int parking_max_;
    private final String parking_comment_;
    private final int parking_coupon_;
    /**
     * Named new__ because new is a reserved word in Java, so the parameter is new_ and the field
     * adds the usual trailing underscore.
     */
    private final int new__;
    private final int refit_;
    private final int moved_;
    private final int closed_;
    /**
     * Held as one String; nothing in this class splits or parses it.
     */
    private final String items_;
    private final int disabled_;
    private final String chirashi_image_url_;
    private final String chirashi_link_target_;
    private final String chirashi_text_;
    /**
     * These flag-named fields are Strings rather than ints, so they are parceled with writeString,
     * not writeInt.
     */
    private final String my_store_flag_;
    private final String recruit_url_;
    private final String locale_code_;
    private final String recruit_flg_;
    private final String regional_recruit_link_url_;
    private final String regional_recruit_flg_;
    /**
     * Stored as given; this class never computes it from lat_ and lng_.
     */
    private final float distance_from_position_;

    /**
     * Takes every value strictly by position in field order, with long runs of adjacent String
     * parameters. Swapping two of those compiles without error and silently stores each value in
     * the other's field. No argument is checked, so nulls and any numbers are stored as given.
     */
    public StoreMasterItem(long global_store_id, String g1_ims_store_id_6, String g1_ims_store_id_13, float lat, float lng,
                           float zoom, String pcode, String scode, String tcode, String icode,
                           String icode_date, String open_date, String name, String name_kana, String postcode,
                           String prefecture, String municipality, String number, String building, String address,
                           String address_kana, String phone, String fax, String car_access, String bus_access,
                           String train_access, String wd_open_at, String wd_close_at, String we_open_at,
                           String we_close_at, String open_hours, String shop_holiday, String url, String email,
                           String blog, String jump_image_url, String comment1, String comment2, String comment3,
                           String shopblog, String announcement, String customer_feedback, int parking, int parking_max,
                           String parking_comment, int parking_coupon, int new_, int refit, int moved, int closed,
                           String items, int disabled, String chirashi_image_url, String chirashi_link_target,
                           String chirashi_text, String my_store_flag, String recruit_url, String locale_code,
                           String recruit_flg, String regional_recruit_link_url, String regional_recruit_flg,
                           float distance_from_position) {
        global_store_id_ = global_store_id;
        g1_ims_store_id_6_ = g1_ims_store_id_6;
        g1_ims_store_id_13_ = g1_ims_store_id_13;
        lat_ = lat;
        lng_ = lng;
        zoom_ = zoom;
        pcode_ = pcode;
        scode_ = scode;
        tcode_ = tcode;
        icode_ = icode;
        icode_date_ = icode_date;
        open_date_ = open_date;
        name_ = name;
        name_kana_ = name_kana;
        postcode_ = postcode;
        prefecture_ = prefecture;
        municipality_ = municipality;
        number_ = number;
        building_ = building;
        address_ = address;
        address_kana_ = address_kana;
        phone_ = phone;
        fax_ = fax;
        car_access_ = car_access;
        bus_access_ = bus_access;
        train_access_ = train_access;
        wd_open_at_ = wd_open_at;
        wd_close_at_ = wd_close_at;
        we_open_at_ = we_open_at;
        we_close_at_ = we_close_at;
        open_hours_ = open_hours;
        shop_holiday_ = shop_holiday;
        url_ = url;
        email_ = email;
        blog_ = blog;
        jump_image_url_ = jump_image_url;
        comment1_ = comment1;
        comment2_ = comment2;
        comment3_ = comment3;
        shopblog_ = shopblog;
        announcement_ = announcement;
        customer_feedback_ = customer_feedback;
        parking_ = parking;
        parking_max_ = parking_max;
        parking_comment_ = parking_comment;
        parking_coupon_ = parking_coupon;
        new__ = new_;
        refit_ = refit;
        moved_ = moved;
        closed_ = closed;
        items_ = items;
        disabled_ = disabled;
        chirashi_image_url_ = chirashi_image_url;
        chirashi_link_target_ = chirashi_link_target;
        chirashi_text_ = chirashi_text;
        my_store_flag_ = my_store_flag;
        recruit_url_ = recruit_url;
        locale_code_ = locale_code;
        recruit_flg_ = recruit_flg;
        regional_recruit_link_url_ = regional_recruit_link_url;
        regional_recruit_flg_ = regional_recruit_flg;
        distance_from_position_ = distance_from_position;
    }

    /**
     * Rebuilds the record by reading values in the exact sequence writeToParcel writes them: a
     * long, two Strings, three floats, a long run of Strings, then Strings and ints interleaved
     * from parking_ on, ending with a float. A Parcel stores no field names, so reordering or
     * retyping a value on only one side shifts every later value into the wrong field.
     */
    public StoreMasterItem(Parcel in) {
        // readLong consumes eight bytes; reading this value as an int would leave the following
        // readString starting in the middle of the id.
        global_store_id_ = in.readLong();
        g1_ims_store_id_6_ = in.readString();
        g1_ims_store_id_13_ = in.readString();
        // If writeToParcel ever gained an extra value before lat_ that this constructor did not
        // read, every read from here on would be one value behind, and the last readFloat would be
        // left with the wrong data.
        lat_ = in.readFloat();
        lng_ = in.readFloat();
        zoom_ = in.readFloat();
        pcode_ = in.readString();
        scode_ = in.readString();
        tcode_ = in.readString();
        icode_ = in.readString();
        icode_date_ = in.readString();
        open_date_ = in.readString();
        name_ = in.readString();
        name_kana_ = in.readString();
        postcode_ = in.readString();
        prefecture_ = in.readString();
        municipality_ = in.readString();
        number_ = in.readString();
        building_ = in.readString();
        address_ = in.readString();
        address_kana_ = in.readString();
        phone_ = in.readString();
        fax_ = in.readString();
        car_access_ = in.readString();
        bus_access_ = in.readString();
        train_access_ = in.readString();
        wd_open_at_ = in.readString();
        wd_close_at_ = in.readString();
        we_open_at_ = in.readString();
        we_close_at_ = in.readString();
        open_hours_ = in.readString();
        shop_holiday_ = in.readString();
        url_ = in.readString();
        email_ = in.readString();
        blog_ = in.readString();
        jump_image_url_ = in.readString();
        comment1_ = in.readString();
        comment2_ = in.readString();
        comment3_ = in.readString();
        shopblog_ = in.readString();
        announcement_ = in.readString();
        customer_feedback_ = in.readString();
        // First int after the String run; it must line up with writeInt(parking_), which follows
        // the write of customer_feedback_.
        parking_ = in.readInt();
        parking_max_ = in.readInt();
        parking_comment_ = in.readString();
        parking_coupon_ = in.readInt();
        new__ = in.readInt();
        refit_ = in.readInt();
        moved_ = in.readInt();
        closed_ = in.readInt();
        items_ = in.readString();
        disabled_ = in.readInt();
        chirashi_image_url_ = in.readString();
        chirashi_link_target_ = in.readString();
        chirashi_text_ = in.readString();
        my_store_flag_ = in.readString();
        recruit_url_ = in.readString();
        locale_code_ = in.readString();
        recruit_flg_ = in.readString();
        regional_recruit_link_url_ = in.readString();
        regional_recruit_flg_ = in.readString();
        // Last read; when the sequence above is intact it consumes exactly the final writeFloat.
        distance_from_position_ = in.readFloat();
    }

    /**
     * Writes every field with the same type and in the same order as the Parcel constructor reads
     * them, and flags is not used. Adding a field means adding a write here, a read at the same
     * position in the Parcel constructor, a constructor parameter and a getter.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(global_store_id_);
        out.writeString(g1_ims_store_id_6_);
        out.writeString(g1_ims_store_id_13_);
        out.writeFloat(lat_);
        out.writeFloat(lng_);
        out.writeFloat(zoom_);
        out.writeString(pcode_);
        out.writeString(scode_);
        out.writeString(tcode_);
        out.writeString(icode_);
        out.writeString(icode_date_);
        out.writeString(open_date_);
        out.writeString(name_);
        out.writeString(name_kana_);
        out.writeString(postcode_);
        out.writeString(prefecture_);
        out.writeString(municipality_);
        out.writeString(number_);
        out.writeString(building_);
        out.writeString(address_);
        out.writeString(address_kana_);
        out.writeString(phone_);
        out.writeString(fax_);
        out.writeString(car_access_);
        out.writeString(bus_access_);
        out.writeString(train_access_);
        out.writeString(wd_open_at_);
        out.writeString(wd_close_at_);
        out.writeString(we_open_at_);
        out.writeString(we_close_at_);
        out.writeString(open_hours_);
        out.writeString(shop_holiday_);
        out.writeString(url_);
        out.writeString(email_);
        out.writeString(blog_);
        out.writeString(jump_image_url_);
        out.writeString(comment1_);
        out.writeString(comment2_);
        out.writeString(comment3_);
        out.writeString(shopblog_);
        out.writeString(announcement_);
        out.writeString(customer_feedback_);
        // The ints from here to disabled_ must keep their places among the Strings so they match
        // the read sequence exactly.
        out.writeInt(parking_);
        out.writeInt(parking_max_);
        out.writeString(parking_comment_);
        out.writeInt(parking_coupon_);
        out.writeInt(new__);
        out.writeInt(refit_);
        out.writeInt(moved_);
        out.writeInt(closed_);
        out.writeString(items_);
        out.writeInt(disabled_);
        out.writeString(chirashi_image_url_);
        out.writeString(chirashi_link_target_);
        out.writeString(chirashi_text_);
        out.writeString(my_store_flag_);
        out.writeString(recruit_url_);
        out.writeString(locale_code_);
        out.writeString(recruit_flg_);
        out.writeString(regional_recruit_link_url_);
        out.writeString(regional_recruit_flg_);
        // Must remain the final write so that it pairs with the final readFloat.
        out.writeFloat(distance_from_position_);
    }

    /**
     * Returns 0 because the record holds only numbers and Strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The getters below return the stored fields unchanged; none of them converts, formats, or
     * replaces a null String with a default.
     */
    public long getGlobalStoreId() {
        return global_store_id_;
    }

    public String getG1ImsStoreId6() {
        return g1_ims_store_id_6_;
    }

    public String getG1ImsStoreId13() {
        return g1_ims_store_id_13_;
    }

    /**
     * Returns the float exactly as stored; the field is a float, so only float precision is kept.
     */
    public float getLat() {
        return lat_;
    }

    public float getLng() {
        return lng_;
    }

    public float getZoom() {
        return zoom_;
    }

    public String getPcode() {
        return pcode_;
    }

    public String getScode() {
        return scode_;
    }

    public String getTcode() {
        return tcode_;
    }

    public String getIcode() {
        return icode_;
    }

    public String getIcodeDate() {
        return icode_date_;
    }

    public String getOpenDate() {
        return open_date_;
    }

    public String getName() {
        return name_;
    }

    public String getNameKana() {
        return name_kana_;
    }

    public String getPostcode() {
        return postcode_;
    }

    public String getPrefecture() {
        return prefecture_;
    }

    public String getMunicipality() {
        return municipality_;
    }

    public String getNumber() {
        return number_;
    }

    public String getBuilding() {
        return building_;
    }

    public String getAddress() {
        return address_;
    }

    public String getAddressKana() {
        return address_kana_;
    }

    public String getPhone() {
        return phone_;
    }

    public String getFax() {
        return fax_;
    }

    public String getCarAccess() {
        return car_access_;
    }

    public String getBusAccess() {
        return bus_access_;
    }

    public String getTrainAccess() {
        return train_access_;
    }

    public String getWdOpenAt() {
        return wd_open_at_;
    }

    public String getWdCloseAt() {
        return wd_close_at_;
    }

    public String getWeOpenAt() {
        return we_open_at_;
    }

    public String getWeCloseAt() {
        return we_close_at_;
    }

    public String getOpenHours() {
        return open_hours_;
    }

    public String getShopHoliday() {
        return shop_holiday_;
    }

    public String getUrl() {
        return url_;
    }

    public String getEmail() {
        return email_;
    }

    public String getBlog() {
        return blog_;
    }

    public String getJumpImageUrl() {
        return jump_image_url_;
    }

    public String getComment1() {
        return comment1_;
    }

    public String getComment2() {
        return comment2_;
    }

    public String getComment3() {
        return comment3_;
    }

    public String getShopblog() {
        return shopblog_;
    }

    public String getAnnouncement() {
        return announcement_;
    }

    public String getCustomerFeedback() {
        return customer_feedback_;
    }

    public int getParking() {
        return parking_;
    }

    public int getParkingMax() {
        return parking_max_;
    }

    public String getParkingComment() {
        return parking_comment_;
    }

    public int getParkingCoupon() {
        return parking_coupon_;
    }

    /**
     * Accessor for new__, whose name avoids the reserved word new.
     */
    public int getNew() {
        return new__;
    }

    public int getRefit() {
        return refit_;
    }

    public int getMoved() {
        return moved_;
    }

    public int getClosed() {
        return closed_;
    }

    public String getItems() {
        return items_;
    }

    /**
     * Returns the stored int as is; this class gives no meaning to particular values.
     */
    public int getDisabled() {
        return disabled_;
    }

    public String getChirashiImageUrl() {
        return chirashi_image_url_;
    }

    public String getChirashiLinkTarget() {
        return chirashi_link_target_;
    }

    public String getChirashiText() {
        return chirashi_text_;
    }

    /**
     * Returns a String, not a boolean or an int, so a caller has to compare its text to test it.
     */
    public String getMyStoreFlag() {
        return my_store_flag_;
    }

    public String getRecruitUrl() {
        return recruit_url_;
    }

    public String getLocaleCode() {
        return locale_code_;
    }

    public String getRecruitFlg() {
        return recruit_flg_;
    }

    public String getRegionalRecruitLinkUrl() {
        return regional_recruit_link_url_;
    }

    public String getRegionalRecruitFlg() {
        return regional_recruit_flg_;
    }

    /**
     * Returns the stored value only; nothing recomputes it from lat_ or lng_, which are final as
     * well.
     */
    public float getDistanceFromPosition() {
        return distance_from_position_;
    }
}
