/*
 * Abstract binding for a review row with seven text views, a rating view and a ReviewItem view
 * model. A concrete subclass implements the two setters; this class reserves no observable slots
 * and rejects variables by id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.review.ReviewViewModel;
import app.review2.ReviewItem;
import com.dorritor.ja.catalogue.view.widget.RatingView;

public abstract class ProductReviewBinding extends ViewDataBinding {
    public final TextView actionText;
    public final TextView captionText;
    public final TextView footerText;
    public final TextView primaryText;
    public final RatingView ratingView;
    public final TextView secondaryText;
    public final TextView subtitleText;
    public final TextView titleText;
    public ReviewItem viewModel;

    /**
     * The two setters take different types: setItem takes a ReviewViewModel, while setViewModel
     * takes the ReviewItem stored in viewModel.
     */
    public abstract void setItem(ReviewViewModel reviewViewModel);

    public abstract void setViewModel(ReviewItem reviewItem);

    public ProductReviewBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, RatingView ratingView2, TextView textView7) {
        // Views are assigned by position: the first six TextViews fill primaryText through
        // footerText, the RatingView comes seventh and the last TextView becomes actionText, so
        // callers must pass them in that order.
        super(obj, view, 0);
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.titleText = textView3;
        this.subtitleText = textView4;
        this.captionText = textView5;
        this.footerText = textView6;
        this.ratingView = ratingView2;
        this.actionText = textView7;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
