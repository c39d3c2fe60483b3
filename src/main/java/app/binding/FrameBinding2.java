/*
 * Concrete binding for a layout whose only mapped view is a FrameLayout at index 0 of the
 * mapBindings array. It has no variables and no bound expressions. invalidateAll sets bit 0x1 and
 * schedules a rebind, and executeBindings only clears dirtyFlags, so a rebind leaves the views
 * untouched.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class FrameBinding2 extends FrameBinding {

    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public FrameBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        this.frame.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
