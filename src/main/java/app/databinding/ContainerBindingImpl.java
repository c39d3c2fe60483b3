/*
 * Binds a layout whose root is a single FrameLayout and which has no variables, so its rebind
 * cycle tracks one pending bit. The constructor maps the root, stores this binding on the view and
 * schedules a first rebind through invalidateAll. executeBindings then clears the flag without
 * changing any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ContainerBindingImpl extends FrameLayoutBinding2 {
    public long dirtyFlags;

    public ContainerBindingImpl(View view, DataBindingComponent bindingComponent) {
        // mapBindings is asked for one view, and slot 0 is the root FrameLayout passed to the
        // superclass.
        super(bindingComponent, view, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            // Value 1 is the only bit this class uses; hasPendingBindings reports true until
            // executeBindings resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
