/*
 * Binds a layout whose only mapped view is a RecyclerView and which has no variables or
 * observables, so a binding pass just clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class SimpleListBinding extends RecyclerListBinding5 {
    public long dirtyFlags;

    public SimpleListBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            // Bit 1 keeps hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object obj, int n1) {
        // No observables are registered, so this never reports a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing to bind; clearing the bits is the whole pass and ends pending work.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
