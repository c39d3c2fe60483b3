/*
 * Binds a layout whose only mapped view is its CoordinatorLayout root; with no variables, a rebind
 * pass just clears the dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class CoordinatorBinding4 extends CoordinatorBinding3 {
    public long dirtyFlags;

    public CoordinatorBinding4(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings with one slot returns only the root, which is cast and handed to the
        // superclass constructor.
        super(bindingComponent, view, (CoordinatorLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit set after construction; hasPendingBindings reports it until
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
