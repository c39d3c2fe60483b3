/*
 * Binds a layout that is a single FrameLayout with no variables, so its only work is registering
 * itself on the root and running one empty pass. The public constructor maps one slot and uses no
 * id table. dirtyFlags holds one bit: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class FrameBinding4 extends PlainBinding2 {
    public long dirtyFlags;

    public FrameBinding4(View rootView, androidx.databinding.DataBindingComponent bindingComponent) {
        // A size of 1 covers only the root at slot 0; with a null id map, no other views are
        // collected.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null));
    }

    private FrameBinding4(View rootView, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(rootView, bindingComponent);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // Sets bit 1 and requests a rebind, so hasPendingBindings reports true until the first
        // pass runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object localFieldId, int state) {
        // No observables are registered, so field changes are always ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
