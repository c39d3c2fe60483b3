/*
 * Holds an int flag, a string last news id and a StoreNews array. writeToParcel writes the flag
 * then the id, and the Parcel constructor reads them back in that order. news_ is never parceled,
 * so it is null on any copy built by CREATOR.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetStoreNewsList implements Parcelable {
  private final int next_news_flg_;
  private final String last_news_id_;
  private final StoreNews[] news_;

  public GetStoreNewsList(int next_news_flg, String last_news_id, StoreNews[] news) {
    this.next_news_flg_ = next_news_flg;
    this.last_news_id_ = last_news_id;
    this.news_ = news;
  }

  public static final Parcelable.Creator<GetStoreNewsList> CREATOR =
      new Parcelable.Creator<GetStoreNewsList>() {
        public GetStoreNewsList[] newArray(int size) {
          return new GetStoreNewsList[size];
        }

        public GetStoreNewsList createFromParcel(Parcel in) {
          return new GetStoreNewsList(in);
        }
      };

  public GetStoreNewsList(Parcel in) {

    this.next_news_flg_ = in.readInt();
    this.last_news_id_ = in.readString();
    // The array gets no read call, so nothing past the string is consumed from in.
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
