/*
 * Binds a layout whose only view is a root FrameLayout, which FrameBinding keeps as frame. No
 * expressions are evaluated. With one mapBindings slot and no id map, slot 0 is the root.
 * invalidateAll sets the single dirty flag and requests a rebind, and executeBindings just clears
 * it, which ends hasPendingBindings' true result.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ProgressFrameBinding extends FrameBinding {
    public long dirtyFlags;

    public ProgressFrameBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ProgressFrameBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (FrameLayout) objArr[0]);
        this.dirtyFlags = -1;
        // frame is the root here, so this clears the root's layout tag before the dataBinding tag
        // is stored on it.
        this.frame.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
