/*
 * Binds an error layout whose retry button calls cancelPending on the current ErrorAwareViewModel,
 * if one is set. invalidateAll sets bit 2, and executeBindings then attaches the click adapter.
 * setItem stores the model and notifies observers, and the click handler reads the model at click
 * time. onFieldChange reports no observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.viewmodel.ErrorAwareViewModel;
import com.dorritor.ja.catalogue.R;

public final class ErrorButtonBinding extends ModelBinding implements ClickAdapter.ClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final Button retryButton;
    public final ClickAdapter mCallback3;

    static {
        // The error text has no binding tag, so its id is mapped to slot 2.
        sViewsWithIds.put(R.id.errorText, 2);
    }

    public ErrorButtonBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ErrorButtonBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] fields) {
        super(bindingComponent, root);
        TextView errorText = (TextView) fields[2];
        ((LinearLayout) fields[0]).setTag(null);
        this.retryButton = (Button) fields[1];
        this.retryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is handed back to onItemClick as its position.
        this.mCallback3 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, the only one executeBindings tests.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The model is read once into a local, so the null check and the call see the same
        // reference.
        ErrorAwareViewModel errorAwareViewModel = this.mItem;
        if (errorAwareViewModel != null) {
            errorAwareViewModel.cancelPending();
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int localFieldObj) {
        // This layout observes no fields, so every change notification is reported as unhandled.
        return false;
    }

    @Override
    public final void setItem(ErrorAwareViewModel item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Property id 156 is announced so that listeners on this binding learn the variable
        // changed.
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            this.retryButton.setOnClickListener(this.mCallback3);
        }
    }
}
