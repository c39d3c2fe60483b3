package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.review.ReviewViewModel;
import com.dorritor.ja.catalogue.view.widget.RatingView;

/**
 * Abstract binding for a rating row: the rating widget, a count and a label, fed by one
 * ReviewViewModel. It passes 1 to the ViewDataBinding constructor.
 */
public abstract class RatingBinding extends ViewDataBinding {
    public final TextView mCountView;
    public ReviewViewModel mRating;
    public final RatingView mRatingView;
    public final TextView mLabelView;

    public RatingBinding(Object _bindingComponent, View _root, RatingView ratingView, TextView countView,
            TextView labelView) {
        super(_bindingComponent, _root, 1);
        this.mRatingView = ratingView;
        this.mCountView = countView;
        this.mLabelView = labelView;
    }

    /**
     * Implementations must store the rating and schedule a rebind.
     */
    public abstract void setRating(ReviewViewModel rating);

    public ReviewViewModel getRating() {
        return mRating;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
