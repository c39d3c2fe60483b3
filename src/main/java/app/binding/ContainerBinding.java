/*
 * Binds a layout whose only tracked view is a FrameLayout container, which the superclass receives
 * from slot 0 of the mapped bindings array. Construction clears that view's tag, registers this
 * binding on the root under R.id.dataBinding, and marks everything dirty. No expressions are
 * bound, so executeBindings only clears the dirty mask.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ContainerBinding extends FrameContainerBinding {

    /**
     * Dirty bit mask guarded by this object's monitor. Bit 0x1 means a full rebind is pending, and
     * any nonzero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags;

    public ContainerBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
