/*
 * Binds a layout of a LinearLayout, a submit button and an error text so that tapping the button
 * calls cancelPending on the bound review model. setReview and invalidateAll mark bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, and attaches the click adapter when a full rebind is pending. The click handler
 * reads the review field at tap time, so it acts on whichever model was set last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.review.ReviewViewModel;
import app.viewmodel.ErrorAwareViewModel;
import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;

public final class ErrorButtonBinding4 extends ReviewBinding implements ClickAdapter.ClickListener {
    /**
     * Tells mapBindings to put the view with id errorText into slot 2 of the three-slot bindings
     * array, beside the root in slot 0 and the button in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.errorText, 2);
    }

    /**
     * Bit 1 means a new review model and bit 2 a full rebind; starting at -1 marks every bit dirty
     * before the first pass.
     */
    public long dirtyFlags = -1;
    public final Button submitButton;
    public final ClickAdapter clickListener;

    public ErrorButtonBinding4(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ErrorButtonBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        TextView textView = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        Button button = (Button) bindings[1];
        this.submitButton = button;
        button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them, leaving only the full-rebind bit that
            // makes executeBindings attach the listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int i) {
        ErrorAwareViewModel viewModel = this.review;
        // A tap before setReview, or after it is set to null, does nothing.
        if (viewModel != null) {
            viewModel.cancelPending();
        }
    }

    @Override // app.binding.ReviewBinding
    public final void setReview(ReviewViewModel reviewViewModel) {
        this.review = reviewViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and then zeroing under the lock means bits that a setter marks during this
            // pass are kept for the next pass instead of lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 is acted on; a review change alone (bit 1) updates no view, because the click
        // handler reads the field when tapped.
        if ((j & 2) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }
}
