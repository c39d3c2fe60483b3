/*
 * Immutable result record holding an int result code, a message, an item name, four URL strings
 * and a long timestamp, all carried through Android parceling. The eight-argument constructor sets
 * every field. CREATOR calls the Parcel constructor, which reads each field back in exactly the
 * order writeToParcel writes them: int, six strings, long. Every field survives the round trip.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetItemInfo implements Parcelable {
  private final int result_code_;
  private final String result_message_;
  private final String item_name_;
  private final String item_info_url_;
  private final String item_review_url_;
  private final String inventory_item_url_;
  private final String item_img_url_;
  private final long get_datetime_;

  public GetItemInfo(
      int result_code,
      String result_message,
      String item_name,
      String item_info_url,
      String item_review_url,
      String inventory_item_url,
      String item_img_url,
      long get_datetime) {
    this.result_code_ = result_code;
    this.result_message_ = result_message;
    this.item_name_ = item_name;
    this.item_info_url_ = item_info_url;
    this.item_review_url_ = item_review_url;
    this.inventory_item_url_ = inventory_item_url;
    this.item_img_url_ = item_img_url;
    this.get_datetime_ = get_datetime;
  }

  /**
   * Android looks up this static field by name to rebuild instances, and newArray lets it create
   * typed arrays of this class.
   */
  public static final Parcelable.Creator<GetItemInfo> CREATOR =
      new Parcelable.Creator<GetItemInfo>() {
        public GetItemInfo[] newArray(int size) {
          return new GetItemInfo[size];
        }

        public GetItemInfo createFromParcel(Parcel in) {
          return new GetItemInfo(in);
        }
      };

  public GetItemInfo(Parcel in) {

    // Six readString calls follow in a row. Because they are all strings, reordering them would
    // not fail; it would instead put, for example, the review URL into item_info_url_.
    this.result_code_ = in.readInt();
    this.result_message_ = in.readString();
    this.item_name_ = in.readString();
    this.item_info_url_ = in.readString();
    this.item_review_url_ = in.readString();
    this.inventory_item_url_ = in.readString();
    this.item_img_url_ = in.readString();
    this.get_datetime_ = in.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {

    // A new field must be written here and read in the Parcel constructor at the same position.
    // Otherwise every later field is read from the wrong offset.
    out.writeInt(this.result_code_);
    out.writeString(this.result_message_);
    out.writeString(this.item_name_);
    out.writeString(this.item_info_url_);
    out.writeString(this.item_review_url_);
    out.writeString(this.inventory_item_url_);
    out.writeString(this.item_img_url_);
    out.writeLong(this.get_datetime_);
  }

  public int getResultCode() {
    return result_code_;
  }

  public String getResultMessage() {
    return result_message_;
  }

  public String getItemName() {
    return item_name_;
  }

  public String getItemInfoUrl() {
    return item_info_url_;
  }

  public String getItemReviewUrl() {
    return item_review_url_;
  }

  public String getInventoryItemUrl() {
    return inventory_item_url_;
  }

  public String getItemImgUrl() {
    return item_img_url_;
  }

  public long getGetDatetime() {
    return get_datetime_;
  }
}
