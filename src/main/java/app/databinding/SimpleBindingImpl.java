/*
 * Concrete binding for a layout with no bound values; its only state is the dirty flag that tracks
 * whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class SimpleBindingImpl extends SimpleBinding {
    /**
     * Starting at -1 means a fresh binding reports pending work.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so executing only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public SimpleBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        super(view, dataBindingComponent);
        ((View) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
