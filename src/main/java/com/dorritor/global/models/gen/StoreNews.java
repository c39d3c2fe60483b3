/*
 * Holds one store news entry as immutable fields and moves it across Android Parcels. A Parcel is
 * read in sequence, so the Parcel constructor must read fields in exactly the order and types that
 * writeToParcel writes them. CREATOR is the entry point Android uses to rebuild instances, and it
 * calls that constructor. The three array fields are not written, so a copy rebuilt from a Parcel
 * holds null for them.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreNews implements Parcelable {
    private final int news_id_;
    private final String title_;
    private final long date_;
    private final String text_;
    private final LinkData[] link_data_;
    private final String store_icon_;
    private final String store_name_;
    private final long weather_date_;
    private final int vote_good_count_;
    private final int vote_want_count_;
    private final int vote_good_flg_;
    private final int vote_want_flg_;
    private final String news_sort_key_;
    private final long end_date_;
    private final String store_no_;
    private final int[] img_types_;
    private final String[] s3_imgs_;
    /**
     * Stores every argument as given with no checks. The arrays are kept by reference, so a caller
     * that later changes link_data, img_types or s3_imgs changes what the getters return.
     */
    public StoreNews(int news_id, String title, long date, String text, LinkData[] link_data, String store_icon, String store_name, long weather_date, int vote_good_count, int vote_want_count, int vote_good_flg, int vote_want_flg, String news_sort_key, long end_date, String store_no, int[] img_types, String[] s3_imgs) {
        news_id_ = news_id;
        title_ = title;
        date_ = date;
        text_ = text;
        link_data_ = link_data;
        store_icon_ = store_icon;
        store_name_ = store_name;
        weather_date_ = weather_date;
        vote_good_count_ = vote_good_count;
        vote_want_count_ = vote_want_count;
        vote_good_flg_ = vote_good_flg;
        vote_want_flg_ = vote_want_flg;
        news_sort_key_ = news_sort_key;
        end_date_ = end_date;
        store_no_ = store_no;
        img_types_ = img_types;
        s3_imgs_ = s3_imgs;
     }
    /**
     * Reads int, String, long, String, then the rest in the same sequence writeToParcel uses.
     * Adding, removing or reordering a read here without the matching write shifts every later
     * field.
     */
    public StoreNews(Parcel in) {
        news_id_ = in.readInt();
        title_ = in.readString();
        date_ = in.readLong();
        text_ = in.readString();
        // No array data is in the stream, so nothing is read for this field or for img_types and
        // s3_imgs below, which keeps the reads aligned with the writes.
        link_data_ = null;
        store_icon_ = in.readString();
        store_name_ = in.readString();
        weather_date_ = in.readLong();
        vote_good_count_ = in.readInt();
        vote_want_count_ = in.readInt();
        vote_good_flg_ = in.readInt();
        vote_want_flg_ = in.readInt();
        news_sort_key_ = in.readString();
        end_date_ = in.readLong();
        store_no_ = in.readString();
        img_types_ = null;
        s3_imgs_ = null;

    }
    /**
     * Writes 14 values and skips the three arrays. Each write must stay matched with a read at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
         out.writeInt(news_id_);
         out.writeString(title_);
         out.writeLong(date_);
         out.writeString(text_);
         out.writeString(store_icon_);
         out.writeString(store_name_);
         out.writeLong(weather_date_);
         out.writeInt(vote_good_count_);
         out.writeInt(vote_want_count_);
         out.writeInt(vote_good_flg_);
         out.writeInt(vote_want_flg_);
         out.writeString(news_sort_key_);
         out.writeLong(end_date_);
         out.writeString(store_no_);
     }
    /**
     * Zero tells Android that no file descriptors are among the flattened contents.
     */
    public int describeContents() {
        return 0;
    }
    /**
     * Android looks up this public static field by name when it unmarshals the class. newArray
     * backs typed arrays, and createFromParcel hands off to the Parcel constructor.
     */
    public static final Parcelable.Creator<StoreNews> CREATOR = new Parcelable.Creator<StoreNews>() {

        public StoreNews[] newArray(int size) {
            return new StoreNews[size];
        }

        public StoreNews createFromParcel(Parcel source) {
            return new StoreNews(source);
        }
    };
    public int getNewsId() { return news_id_; }
    public String getTitle() { return title_; }
    public long getDate() { return date_; }
    public String getText() { return text_; }
    public LinkData[] getLinkData() { return link_data_; }
    public String getStoreIcon() { return store_icon_; }
    public String getStoreName() { return store_name_; }
    public long getWeatherDate() { return weather_date_; }
    public int getVoteGoodCount() { return vote_good_count_; }
    public int getVoteWantCount() { return vote_want_count_; }
    public int getVoteGoodFlg() { return vote_good_flg_; }
    public int getVoteWantFlg() { return vote_want_flg_; }
    public String getNewsSortKey() { return news_sort_key_; }
    public long getEndDate() { return end_date_; }
    public String getStoreNo() { return store_no_; }
    public int[] getImgTypes() { return img_types_; }
    public String[] getS3Imgs() { return s3_imgs_; }
}
