/*
 * Binds a layout whose only view is a RecyclerView and which has no variables. The constructor
 * maps that one view, clears its tag, registers itself on the root and marks a full rebind.
 * executeBindings only clears the dirty flag, because there is nothing to update.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class ListBinding4 extends RecyclerViewBinding3 {
    public long dirtyFlags = -1L;

    public ListBinding4(View root, DataBindingComponent bindingComponent) {
        // Mapping one view with no id table yields an array whose slot 0 is the recycler view
        // handed to the superclass.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared without being read, since no view depends on it.
            this.dirtyFlags = 0;
        }
    }
}
