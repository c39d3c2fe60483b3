/*
 * Four strings describing a link: a web view title, a submenu name, a link schema and a label.
 * They are passed through a Parcel as four consecutive Strings. IconItem holds arrays of this type
 * but does not parcel them.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkData implements Parcelable {
  private final String web_view_title_;
  private final String submenu_name_;
  private final String link_schema_;
  private final String link_label_;

  public LinkData(String web_view_title, String submenu_name, String link_schema, String link_label) {
    this.web_view_title_ = web_view_title;
    this.submenu_name_ = submenu_name;
    this.link_schema_ = link_schema;
    this.link_label_ = link_label;
  }

  /** internal constructor for parcelable */
  public LinkData(Parcel in) {
    // All four fields are Strings, so this order must match writeToParcel exactly. A swap raises
    // no error and just exchanges values, for example link_schema and link_label.
    this.web_view_title_ = in.readString();
    this.submenu_name_ = in.readString();
    this.link_schema_ = in.readString();
    this.link_label_ = in.readString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Writes the fields in the order the Parcel constructor reads them; a null field is written
    // and later read back as null.
    out.writeString(web_view_title_);
    out.writeString(submenu_name_);
    out.writeString(link_schema_);
    out.writeString(link_label_);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<LinkData> CREATOR =
    new Parcelable.Creator<LinkData>() {
      @Override
      public LinkData[] newArray(int size) {
        return new LinkData[size];
      }

      @Override
      public LinkData createFromParcel(Parcel source) {
        return new LinkData(source);
      }
    };

  /** getter of web_view_title */
  public String getWebViewTitle() {
    return web_view_title_;
  }

  /** getter of submenu_name */
  public String getSubmenuName() {
    return submenu_name_;
  }

  /** getter of link_schema */
  public String getLinkSchema() {
    return link_schema_;
  }

  /** getter of link_label */
  public String getLinkLabel() {
    return link_label_;
  }
}
