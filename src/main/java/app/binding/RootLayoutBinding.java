/*
 * Binds a layout whose root is a ConstraintLayout, handing that root to SingleContainerBinding as
 * its container. mapBindings is asked for one slot with no id map, so slot 0 is the root; its tag
 * is then cleared and the binding is stored on the view under R.id.dataBinding. dirtyFlags follows
 * the same cycle as the other simple bindings: invalidateAll sets it to 1 and asks for a rebind,
 * and executeBindings only resets it to 0.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class RootLayoutBinding extends SingleContainerBinding {

    /**
     * Field initializers run after the super constructor returns, so this -1 holds until
     * invalidateAll in the constructor sets 1.
     */
    public long dirtyFlags = -1;

    public RootLayoutBinding(View view, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view,
                (ConstraintLayout) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object dataBindingComponent, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
