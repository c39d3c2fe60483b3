/*
 * Wraps a single FavoriteStoreNewsItem array behind a Parcelable that puts no bytes in the parcel.
 * getStoreData returns the array given to the public constructor, or null on a copy that CREATOR
 * made from a parcel.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetFavoriteStoreNews implements Parcelable {
  private final FavoriteStoreNewsItem[] store_data_;

  public GetFavoriteStoreNews(FavoriteStoreNewsItem[] store_data) {
    this.store_data_ = store_data;
  }

  public static final Parcelable.Creator<GetFavoriteStoreNews> CREATOR =
      new Parcelable.Creator<GetFavoriteStoreNews>() {
        public GetFavoriteStoreNews[] newArray(int size) {
          return new GetFavoriteStoreNews[size];
        }

        public GetFavoriteStoreNews createFromParcel(Parcel in) {
          return new GetFavoriteStoreNews(in);
        }
      };

  /**
   * Reads nothing from in, in step with the empty writeToParcel.
   */
  public GetFavoriteStoreNews(Parcel in) {

    this.store_data_ = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {}

  public FavoriteStoreNewsItem[] getStoreData() {
    return store_data_;
  }
}
