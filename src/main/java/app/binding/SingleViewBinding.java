/*
 * Wires a layout with a single content view and no variables: it registers itself as the root's
 * binding and tracks only whether an initial bind is still pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class SingleViewBinding extends SingleViewBaseBinding {
    public long mDirtyFlags = -1L;

    public SingleViewBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings finds one view, and slot 0 becomes the content view.
        super(bindingComponent, root, (View) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        contentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to apply, a bind only clears the pending bit that invalidateAll set.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
