/*
 * Holds one news entry as an immutable value and lets Android pass it between components through a
 * Parcel. An entry is built either with the value constructor or by CREATOR, which calls the
 * Parcel constructor. That constructor must read values in exactly the sequence writeToParcel
 * writes them. The getters only return stored fields; nothing is computed or validated.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class News implements Parcelable {
    /**
     * Parcel unmarshalling looks up this public static field by the name CREATOR, so the name and
     * modifiers must stay as they are.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Parcel uses when it builds
            // typed arrays of entries.
            return new News[size];
        }

        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }
    };
    private final int news_id_;
    private final String title_;
    private final long date_;
    private final String text_;
    private final LinkData[] link_data_;
    private final int vote_good_count_;
    private final int vote_want_count_;
    private final int vote_good_flg_;
    private final int vote_want_flg_;
    private final String news_sort_key_;
    private final String img_path_;

    /**
     * Stores each argument as given with no null or range checks, so a null String stays null
     * through the getters.
     */
    public News(int news_id, String title, long date, String text, LinkData[] link_data,
                int vote_good_count, int vote_want_count, int vote_good_flg,
                int vote_want_flg, String news_sort_key, String img_path) {
        news_id_ = news_id;
        title_ = title;
        date_ = date;
        text_ = text;
        link_data_ = link_data;
        vote_good_count_ = vote_good_count;
        vote_want_count_ = vote_want_count;
        vote_good_flg_ = vote_good_flg;
        vote_want_flg_ = vote_want_flg;
        news_sort_key_ = news_sort_key;
        img_path_ = img_path;
    }

    /**
     * A Parcel carries no field names, so each read's type and position must match writeToParcel;
     * one mismatch shifts every later value into the wrong field.
     */
    public News(Parcel in) {
        news_id_ = in.readInt();
        title_ = in.readString();
        // date_ is a long and takes eight bytes, so reading it with readInt would misalign every
        // read after it.
        date_ = in.readLong();
        text_ = in.readString();
        // FIXME - parcel array is not implemented.
        link_data_ = null;
        vote_good_count_ = in.readInt();
        vote_want_count_ = in.readInt();
        vote_good_flg_ = in.readInt();
        vote_want_flg_ = in.readInt();
        news_sort_key_ = in.readString();
        img_path_ = in.readString();
    }

    /**
     * writeString and readString carry a null String through as null, so null titles or paths
     * round-trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(news_id_);
        out.writeString(title_);
        out.writeLong(date_);
        out.writeString(text_);
        // FIXME - parcel array is not implemented.
        out.writeInt(vote_good_count_);
        out.writeInt(vote_want_count_);
        out.writeInt(vote_good_flg_);
        out.writeInt(vote_want_flg_);
        out.writeString(news_sort_key_);
        out.writeString(img_path_);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getNewsId() {
        return news_id_;
    }

    public String getTitle() {
        return title_;
    }

    public long getDate() {
        return date_;
    }

    public String getText() {
        return text_;
    }

    public LinkData[] getLinkData() {
        return link_data_;
    }

    public int getVoteGoodCount() {
        return vote_good_count_;
    }

    public int getVoteWantCount() {
        return vote_want_count_;
    }

    public int getVoteGoodFlg() {
        return vote_good_flg_;
    }

    public int getVoteWantFlg() {
        return vote_want_flg_;
    }

    public String getNewsSortKey() {
        return news_sort_key_;
    }

    public String getImgPath() {
        return img_path_;
    }
}
