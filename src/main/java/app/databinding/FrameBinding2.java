/*
 * Binds a layout whose only bound view is a FrameLayout root. With no variables, invalidation sets
 * bit 0x1, and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBinding2 extends FrameLayoutBinding {

    public long dirtyFlags = -1L;

    public FrameBinding2(View view, DataBindingComponent component) {
        // mapBindings with no id map returns a one-slot array holding the root, which becomes the
        // frame passed to the parent.
        super(component, view,
                (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]
                );

        // Clearing the root's tag removes the binding marker left by inflation before the root is
        // tagged with this binding.
        this.frame.setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object n, int variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }
}
