/*
 * Holds an int flag, a string last news id and a StoreNews array. Only the flag and the id go into
 * a Parcel, int first then string. The Parcel constructor reads them in that order and leaves
 * news_ null, so getNews on an unparceled copy returns null.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetStoreNewsByNewsID implements Parcelable {
  private final int next_news_flg_;
  /**
   * The last news id is a string in this model, so writeString and readString carry it.
   */
  private final String last_news_id_;
  private final StoreNews[] news_;

  public GetStoreNewsByNewsID(int next_news_flg, String last_news_id, StoreNews[] news) {
    this.next_news_flg_ = next_news_flg;
    this.last_news_id_ = last_news_id;
    this.news_ = news;
  }

  public static final Parcelable.Creator<GetStoreNewsByNewsID> CREATOR =
      new Parcelable.Creator<GetStoreNewsByNewsID>() {
        public GetStoreNewsByNewsID[] newArray(int size) {
          return new GetStoreNewsByNewsID[size];
        }

        public GetStoreNewsByNewsID createFromParcel(Parcel in) {
          return new GetStoreNewsByNewsID(in);
        }
      };

  public GetStoreNewsByNewsID(Parcel in) {

    this.next_news_flg_ = in.readInt();
    this.last_news_id_ = in.readString();
    this.news_ = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    out.writeInt(this.next_news_flg_);
    out.writeString(this.last_news_id_);
  }

  public int getNextNewsFlg() {
    return next_news_flg_;
  }

  public String getLastNewsId() {
    return last_news_id_;
  }

  public StoreNews[] getNews() {
    return news_;
  }
}
