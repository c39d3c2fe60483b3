/*
 * Parcelable holder for data passed along with a screen transition: a vertical axis string and a
 * layout item. Only those two fields go through the parcel, and they are written and read in the
 * same order. A copy rebuilt through CREATOR therefore has a null destination title and URL, even
 * if they were set.
 */
package com.dorritor.global.fragments;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorritor.global.models.gen.LayoutItem;

public class TransitionContext implements Parcelable {
	
	private String verticalAxis_;
	private LayoutItem layoutItem_;
	private String destinationTitle_;
	private String destinationUrl_;
	
	public TransitionContext(String verticalAxis, LayoutItem layoutItem) {
		this.verticalAxis_ = verticalAxis;
		this.layoutItem_ = layoutItem;
	}
	
	public TransitionContext(Parcel parcel) {
		this.verticalAxis_ = parcel.readString();
		// Must keep the same order as writeToParcel; this class's own loader is used to find the
		// LayoutItem class.
		this.layoutItem_ = parcel.readParcelable(getClass().getClassLoader());
	}

	@Override
	public int describeContents() {
		// Zero tells Parcelable the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.verticalAxis_);
		dest.writeParcelable(this.layoutItem_, 0);
	}

	public String getVerticalAxis() {
		return verticalAxis_;
	}

	public void setVerticalAxis(String verticalAxis) {
		this.verticalAxis_ = verticalAxis;
	}

	public LayoutItem getLayoutItem() {
		return layoutItem_;
	}

	public void setLayoutItem(LayoutItem layoutItem) {
		this.layoutItem_ = layoutItem;
	}

	public String getDestinationTitle() {
		return destinationTitle_;
	}

	public void setDestinationTitle(String destinationTitle) {
		this.destinationTitle_ = destinationTitle;
	}

	public String getDestinationUrl() {
		return destinationUrl_;
	}

	public void setDestinationUrl(String destinationUrl) {
		this.destinationUrl_ = destinationUrl;
	}
	
	/**
	 * Parcelable requires this field so the system can rebuild single instances and arrays from a
	 * parcel.
	 */
	public static final Parcelable.Creator<TransitionContext> CREATOR =
        new Parcelable.Creator<TransitionContext>() {
            public TransitionContext[] newArray(int size) {
                return new TransitionContext[size];
            }

            public TransitionContext createFromParcel(Parcel parcel) {
                return new TransitionContext(parcel);
            }
        };
	
}
