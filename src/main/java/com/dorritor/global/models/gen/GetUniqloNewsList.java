/*
 * Holds an int flag, an int last news id, a base image URL string and a News array. The two ints
 * and the string are written and read in that order. news_ is not parceled, so getNews returns
 * null after CREATOR rebuilds the object.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetUniqloNewsList implements Parcelable {
  private final int next_news_flg_;
  /**
   * last_news_id_ is an int in this model, so it is parceled with writeInt and readInt.
   */
  private final int last_news_id_;
  private final String base_img_url_;
  private final News[] news_;

  public GetUniqloNewsList(int next_news_flg, int last_news_id, String base_img_url, News[] news) {
    this.next_news_flg_ = next_news_flg;
    this.last_news_id_ = last_news_id;
    this.base_img_url_ = base_img_url;
    this.news_ = news;
  }

  public static final Parcelable.Creator<GetUniqloNewsList> CREATOR =
      new Parcelable.Creator<GetUniqloNewsList>() {
        public GetUniqloNewsList[] newArray(int size) {
          return new GetUniqloNewsList[size];
        }

        public GetUniqloNewsList createFromParcel(Parcel in) {
          return new GetUniqloNewsList(in);
        }
      };

  public GetUniqloNewsList(Parcel in) {

    this.next_news_flg_ = in.readInt();
    // These are two int reads in a row. Swapping them would exchange the flag and the id without
    // any error.
    this.last_news_id_ = in.readInt();
    this.base_img_url_ = in.readString();
    this.news_ = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    out.writeInt(this.next_news_flg_);
    out.writeInt(this.last_news_id_);
    out.writeString(this.base_img_url_);
  }

  public int getNextNewsFlg() {
    return next_news_flg_;
  }

  public int getLastNewsId() {
    return last_news_id_;
  }

  public String getBaseImgUrl() {
    return base_img_url_;
  }

  public News[] getNews() {
    return news_;
  }
}
