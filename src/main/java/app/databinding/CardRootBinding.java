/*
 * Binds a layout whose only mapped view is its root ConstraintLayout and which has no variables,
 * so rebinding only clears the dirty flags. The constructor maps one slot, clears its tag,
 * registers the binding on the root view and calls invalidateAll, which sets bit 1 and requests a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class CardRootBinding extends SingleRootBaseBinding {
    /**
     * All bits stay set until invalidateAll in the constructor sets the value to 1.
     */
    public long mDirtyFlags = -1;

    public CardRootBinding(View view, DataBindingComponent bindingComponent) {
        super(view, bindingComponent);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // No view depends on a variable, so rebinding only marks the binding clean, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
