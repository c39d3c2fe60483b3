/*
 * Holds the result of a push API call: an HTTP status line plus string key/value pairs kept in
 * insertion order. The owner fills it through put and setStatusLine. It can be passed in a Parcel:
 * the status line is written as protocol version, status code and reason phrase, followed by the
 * map, and the Parcel constructor reads those four values back in the same order.
 */
package com.galnotra.ja.push.implementation_detail.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.message.BasicStatusLine;

@SuppressWarnings("UnusedDeclaration")
public class PushSdkApiResponse implements Parcelable {
  //============================================================================
  //  Instance variables
  //============================================================================
  private final LinkedHashMap<String, String> responseHash_;
  /**
   * The no-argument constructor leaves this null. writeToParcel dereferences it, so setStatusLine
   * must be called before the response is parceled.
   */
  private StatusLine statusLine_;

  //============================================================================
  //  Class variables
  //============================================================================
  public static final Parcelable.Creator<PushSdkApiResponse> CREATOR
      = new Parcelable.Creator<PushSdkApiResponse>() {
    public PushSdkApiResponse createFromParcel(Parcel in) {
      return new PushSdkApiResponse(in);
    }

    public PushSdkApiResponse[] newArray(int size) {
      return new PushSdkApiResponse[size];
    }
  };

  //============================================================================
  //  Constructor and Destructor
  //============================================================================
  public PushSdkApiResponse() {
    super();
    // Only the map is created here. The status line stays unset until setStatusLine is called.
    responseHash_ = new LinkedHashMap<String, String>();
  }

  public PushSdkApiResponse(Parcel in) {
    super();
    // The status line is carried as its three parts and rebuilt as a BasicStatusLine, so after a
    // round trip it is a BasicStatusLine whatever StatusLine type was set originally.
    ProtocolVersion protocolVersion = (ProtocolVersion) in.readSerializable();
    int statusCode = in.readInt();
    String reasonPhrase = in.readString();
    statusLine_ = new BasicStatusLine(protocolVersion, statusCode, reasonPhrase);
    //noinspection unchecked
    responseHash_ = (LinkedHashMap<String, String>) in.readSerializable();
  }

  //============================================================================
  //  Parcelable interface overrides
  //============================================================================
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order of these four writes has to match the reads in the Parcel constructor.
    dest.writeSerializable(statusLine_.getProtocolVersion());
    dest.writeInt(statusLine_.getStatusCode());
    dest.writeString(statusLine_.getReasonPhrase());
    // Being a LinkedHashMap, the map keeps its key insertion order across the Parcel round trip.
    dest.writeSerializable(responseHash_);
  }

  //============================================================================
  //  Instance methods
  //============================================================================
  public void put(String k, String v) {
    // A repeated key replaces the earlier value but keeps its original position in the order.
    responseHash_.put(k, v);
  }

  public String get(String k) {
    // Returns null both for a missing key and for a key stored with a null value.
    return responseHash_.get(k);
  }

  //============================================================================
  //  Property Accessors
  //============================================================================
  public StatusLine getStatusLine() {
    return statusLine_;
  }

  public void setStatusLine(StatusLine statusLine) {
    this.statusLine_ = statusLine;
  }
}
