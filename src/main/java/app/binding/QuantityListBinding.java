/*
 * Binds a quantity picker list. mapBindings fills the root constraint layout in slot 0 and the
 * recycler view found by its id in slot 1, and only the recycler view is passed to the superclass.
 * No variables or observed fields are bound, so the dirty flags record only that the first rebind
 * is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class QuantityListBinding extends RecyclerViewBinding3 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.quantity_recycler_view, 1);
    }

    public long mDirtyFlags = -1L;

    public QuantityListBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private QuantityListBinding(View root, DataBindingComponent bindingComponent, Object[] quantityListBindings) {
        super(bindingComponent, root, (RecyclerView) quantityListBindings[1]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) quantityListBindings[0];
        // The root is held only in this local, so its tag is cleared here rather than through a
        // field.
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No local fields are registered, so every change notification is refused with false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object localField, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
