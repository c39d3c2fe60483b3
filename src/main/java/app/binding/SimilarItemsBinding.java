/*
 * Binds a similar-item card's price color, title, review-count subtitle and rating, all to fixed
 * values: primary black, no title, a review string formatted with a null argument and a 0 rating.
 * invalidateAll marks the work by setting bit 2. executeBindings copies and clears mDirtyFlags,
 * reloads the texts and rating for mask 3, and reapplies the price color only for bit 2.
 */
package app.binding;

import app.util.DebugLogger;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarItemsBinding extends ProductPriceBinding {
    /**
     * Ids of views without bound expressions, mapped to their slots in the 9-entry bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.similarImage, 5);
        sViewsWithIds.put(R.id.similarColorContainer, 6);
        sViewsWithIds.put(R.id.similarPriceFlag, 7);
        sViewsWithIds.put(R.id.similarFavoriteButton, 8);
    }

    public SimilarItemsBinding(View view, DataBindingComponent bindingComponent) {
        // Slot 0 is the root, slots 1 to 4 are the bound views passed to the parent, and slots 5
        // to 8 are the views listed above.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private SimilarItemsBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (PriceView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (RatingBar) bindings[2]);
        // Views with ids that have no bound expressions of their own
        LinearLayout colorContainer = (LinearLayout) bindings[6];
        ImageView favoriteButton = (ImageView) bindings[8];
        ImageView imageView1 = (ImageView) bindings[5];
        TextView priceFlag = (TextView) bindings[7];
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        price.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        ratingBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone drives a full pass; the field's initial -1 is replaced here.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable slots are registered, so field changes are always ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 covers bits 1 and 2; for example, invalidateAll gives 2 & 3 = 2, so the review
        // string is loaded.
        long reviewFlags = 3L & dirtyFlags;
        String reviewText = reviewFlags != 0L
                ? subtitle.getResources().getString(R.string.text_app_review_number_display, new Object[]{null})
                : null;

        // The price color is reapplied only on a full refresh, because it depends on no variable.
        if ((dirtyFlags & 2L) != 0L) {
            PriceView priceView = price;
            PriceView.applyPriceColor(priceView,
                    ViewDataBinding.getColorFromResource(priceView, R.color.primary_black), null, null, null, null);
        }

        if (reviewFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitle, reviewText);
            RatingBar bar = ratingBar;
            // Kotlin's check throws if the rating bar is null; the bar is assigned from the
            // constructor's view mapping.
            Intrinsics.checkNotNullParameter(bar, "<this>");
            // The rating is always shown as 0.
            DebugLogger.setRatingValue(bar, 0.0F);
        }
    }
}
