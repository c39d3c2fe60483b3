/*
 * Binds a review view model's snackbar state, a ReviewRatingItem held in an observable field, to a
 * rating view, an average text and a clickable label. Setting the rating, or a change in the
 * snackbar state, sets bits in dirtyFlags. executeBindings takes and clears those bits,
 * re-registers the state observable under field id 0 and writes the average and count into the
 * views. A label click goes through the ClickAdapter to onItemClick, which sends the model's last
 * product id to its messages.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.review.ReviewViewModel;
import app.review2.ReviewRatingItem;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.view.widget.RatingView;

public final class RatingBinding2 extends RatingBinding implements ClickAdapter.ClickListener {
	public final ClickAdapter clickListener;
	public long dirtyFlags = -1;

	public RatingBinding2(View bindingRoot, androidx.databinding.DataBindingComponent bindingComponent) {
		// No view-id map: all four views carry binding tags, with slot 0 the root, 1 the average
		// text, 2 the rating view and 3 the label.
		this(bindingRoot, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, bindingRoot, 4, null, null));
	}

	private RatingBinding2(View bindingRoot, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, bindingRoot, (RatingView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.mRatingView.setTag(null);
		this.mCountView.setTag(null);
		this.mLabelView.setTag(null);
		bindingRoot.setTag(R.id.dataBinding, this);
		this.clickListener = new ClickAdapter(this, 1);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bits: 0x1 snackbar state changed, 0x2 rating set, 0x4 full rebind; assignment drops
			// the -1 start value.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
		switch (fieldId) {
			case 0 :
				return onChangeRatingSnackbarState((androidx.databinding.ObservableField) localFieldObject, state);
		}
		return false;
	}
	private boolean onChangeRatingSnackbarState(androidx.databinding.ObservableField RatingSnackbarState, int state) {
		if (state == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setRating(ReviewViewModel Rating) {
		this.mRating = Rating;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(118);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		float ratingSnackbarStateAverageValue = 0.0F;
		java.lang.String ratingSnackbarStateAverage0 = null;
		java.lang.String ratingSnackbarStateCount = null;
		ReviewViewModel rating = this.mRating;
		androidx.databinding.ObservableField ratingSnackbarState = null;

		if ((dirtyFlags & 0x7L) != 0) {

			if (rating != null) {
				// read rating.snackbarState
				ratingSnackbarState = rating.getSnackbarState();
			}
			updateRegistration(0, ratingSnackbarState);

			ReviewRatingItem ratingSnackbarState_1 = null;
			if (ratingSnackbarState != null) {
				ratingSnackbarState_1 = (ReviewRatingItem) ratingSnackbarState.get();
			}

			java.lang.Float ratingSnackbarStateAverage = null;
			java.lang.Integer ratingSnackbarStateCount_1 = null;
			if (ratingSnackbarState_1 != null) {
				// read rating.snackbarState.average
				ratingSnackbarStateAverage = ratingSnackbarState_1.getAverage();
				// read rating.snackbarState.count
				ratingSnackbarStateCount_1 = ratingSnackbarState_1.getCount();
			}

			// The string is rebuilt on every pass through this block, including when the average
			// is null.
			ratingSnackbarStateAverage0 = mCountView.getResources().getString(R.string.review_average_title,
					ratingSnackbarStateAverage);

			// rating.snackbarState.average ?? 0f
			if (ratingSnackbarStateAverage != null) {
				// Example: an average of 4.5F reaches the rating view as 4.5; a null item or
				// average leaves 0.0F.
				ratingSnackbarStateAverageValue = ratingSnackbarStateAverage;
			}
			if (ratingSnackbarStateCount_1 != null) {
				// A null count leaves the count string null.
				ratingSnackbarStateCount = ratingSnackbarStateCount_1.toString();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			RatingView.setRating(this.mRatingView, ratingSnackbarStateAverageValue);
			RatingView.setRatingsCount(this.mRatingView, ratingSnackbarStateCount);
			TextViewBindingAdapter.setText(this.mCountView, ratingSnackbarStateAverage0);
		}
		// Only a full rebind (0x4) attaches the label's click listener.
		if ((dirtyFlags & 0x4L) != 0) {
			this.mLabelView.setOnClickListener(this.clickListener);
		}
	}

    @Override
    public final void onItemClick(View view, int id) {
		ReviewViewModel rating = this.mRating;
		if (rating != null) {
			// Clicks before setRating do nothing.
			java.lang.String ratingInstanceLastProductId = rating.getLastProductId();
			rating.getMessages().onNext(ratingInstanceLastProductId);
		}
    }
}
