/*
 * Holds one user-info result as immutable fields and moves it between Android components as a
 * Parcelable. Values come in through the full constructor or through the Parcel constructor, which
 * CREATOR calls when a parcel is unpacked. writeToParcel writes the matching sequence of values. A
 * Parcel stores no field names, so the writer and the reader must handle the fields in the same
 * order and with the same int or String kind. The getters only return what was stored; nothing is
 * checked or converted.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

public class GetUserInfo implements Parcelable {
  /**
   * Status of the result as supplied by whoever built the object; this class gives no particular
   * value a meaning.
   */
  private final int result_code_;
  private final String result_message_;
  private final String zip_code_;
  /**
   * Kept as a plain int; no value of it is interpreted or range-checked here.
   */
  private final int sex_;
  private final String birthday_;
  private final String ec_member_id_;
  private final String country_;
  private final String email_;
  private final String certificate_id_;
  /**
   * Kept as a String like the other text fields; nothing in this class decodes or inspects it.
   */
  private final String certificate_img_binary_;

  public GetUserInfo(int result_code, String result_message, String zip_code, int sex, String birthday, String ec_member_id, String country, String email, String certificate_id, String certificate_img_binary) {
    this.result_code_ = result_code;
    this.result_message_ = result_message;
    this.zip_code_ = zip_code;
    this.sex_ = sex;
    this.birthday_ = birthday;
    this.ec_member_id_ = ec_member_id;
    this.country_ = country;
    this.email_ = email;
    this.certificate_id_ = certificate_id;
    this.certificate_img_binary_ = certificate_img_binary;
  }

  /** internal constructor for parcelable */
  public GetUserInfo(Parcel in) {
    // The reads must follow writeToParcel exactly: an int, two Strings, an int, then six Strings.
    // If one read were swapped, for example readInt for zip_code, every later field would be taken
    // from the wrong position in the parcel.
    this.result_code_ = in.readInt();
    this.result_message_ = in.readString();
    this.zip_code_ = in.readString();
    this.sex_ = in.readInt();
    this.birthday_ = in.readString();
    this.ec_member_id_ = in.readString();
    this.country_ = in.readString();
    this.email_ = in.readString();
    this.certificate_id_ = in.readString();
    this.certificate_img_binary_ = in.readString();
  }

  /**
   * The flags argument is ignored, so the output is the same for every flags value.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(result_code_);
    out.writeString(result_message_);
    out.writeString(zip_code_);
    out.writeInt(sex_);
    out.writeString(birthday_);
    out.writeString(ec_member_id_);
    out.writeString(country_);
    out.writeString(email_);
    out.writeString(certificate_id_);
    out.writeString(certificate_img_binary_);
  }

  @Override
  public int describeContents() {
    // 0 reports that the flattened form holds no file descriptors, which fits because every field
    // is a primitive or a String.
    return 0;
  }

  public static final Parcelable.Creator<GetUserInfo> CREATOR =
    new Parcelable.Creator<GetUserInfo>() {
      @Override
      public GetUserInfo[] newArray(int size) {
        return new GetUserInfo[size];
      }

      @Override
      public GetUserInfo createFromParcel(Parcel source) {
        return new GetUserInfo(source);
      }
    };

  /** getter of result_code */
  public int getResultCode() {
    return result_code_;
  }

  /** getter of result_message */
  public String getResultMessage() {
    return result_message_;
  }

  /** getter of zip_code */
  public String getZipCode() {
    return zip_code_;
  }

  /** getter of sex */
  public int getSex() {
    return sex_;
  }

  /** getter of birthday */
  public String getBirthday() {
    return birthday_;
  }

  /** getter of ec_member_id */
  public String getEcMemberId() {
    return ec_member_id_;
  }

  /** getter of country */
  public String getCountry() {
    return country_;
  }

  /** getter of email */
  public String getEmail() {
    return email_;
  }

  /** getter of certificate_id */
  public String getCertificateId() {
    return certificate_id_;
  }

  /** getter of certificate_img_binary */
  public String getCertificateImgBinary() {
    return certificate_img_binary_;
  }
}
