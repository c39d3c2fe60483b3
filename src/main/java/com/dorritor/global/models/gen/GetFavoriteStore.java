/*
 * Holds a String array and a FavoriteStoreNewsItem array and implements Parcelable, but
 * writeToParcel writes nothing and the Parcel constructor reads nothing. As a result, an instance
 * rebuilt through CREATOR returns null from both getters. The arrays are available only on objects
 * built with the two-argument constructor.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetFavoriteStore implements Parcelable {
  private final String[] store_no_datas_;
  private final FavoriteStoreNewsItem[] store_data_;

  /**
   * Both arrays are stored by reference, so later changes the caller makes to them show through
   * the getters.
   */
  public GetFavoriteStore(String[] store_no_datas, FavoriteStoreNewsItem[] store_data) {
    this.store_no_datas_ = store_no_datas;
    this.store_data_ = store_data;
  }

  public static final Parcelable.Creator<GetFavoriteStore> CREATOR =
      new Parcelable.Creator<GetFavoriteStore>() {
        public GetFavoriteStore[] newArray(int size) {
          return new GetFavoriteStore[size];
        }

        public GetFavoriteStore createFromParcel(Parcel in) {
          return new GetFavoriteStore(in);
        }
      };

  public GetFavoriteStore(Parcel in) {

    this.store_no_datas_ = null;
    this.store_data_ = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {}

  public String[] getStoreNoDatas() {
    return store_no_datas_;
  }

  public FavoriteStoreNewsItem[] getStoreData() {
    return store_data_;
  }
}
