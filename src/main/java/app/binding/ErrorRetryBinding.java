/*
 * Binds an error layout that has a retry button. The constructor maps three views, passes the
 * error text view to the superclass and builds one ClickHandler; executeBindings attaches that
 * handler to the button on a full rebind. A click reaches onClick, which calls cancelPending on
 * the current view model when one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.databinding.ErrorLabelBinding;
import app.favorite.FavoriteListViewModel;
import app.viewmodel.ErrorAwareViewModel;
import com.dorritor.ja.catalogue.R;

/**
 * エラー画面
 */
public final class ErrorRetryBinding extends ErrorLabelBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the errorText id to binding slot 2 of the three slots that mapBindings fills; slot 0 is
     * the root LinearLayout and slot 1 the button.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorText, 2);
    }

    /**
     * Bit 2 is the full-invalidation flag. The initial -1 already contains it, so the first
     * executeBindings installs the click listener.
     */
    public long mDirtyFlags = -1L;

    public final Button mboundView1;
    public final ClickHandler mboundView1androidViewViewOnClickListener;

    public ErrorRetryBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ErrorRetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 marks clicks from the button. onClick does not read the id.
        this.mboundView1androidViewViewOnClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // Reads the inherited viewModel field at click time, so after the model is replaced,
        // clicks go to the new one; a null model makes the click do nothing.
        ErrorAwareViewModel errorAwareViewModel = (FavoriteListViewModel) (Object) this.viewModel;
        if (errorAwareViewModel != null) {
            errorAwareViewModel.cancelPending();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener, because the handler is built once in the
        // constructor and never changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mboundView1androidViewViewOnClickListener);
        }
    }
}
