/*
 * Abstract binding base with no child views; it stores a ReviewViewModel set through setReview.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.review.ReviewViewModel;

public abstract class ReviewBinding extends ViewDataBinding {

    public ReviewViewModel review;

    public ReviewBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setReview(ReviewViewModel reviewViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the review must be set through setReview.
        return false;
    }
}
