/*
 * Binds a constraint layout that holds a description text view but binds no variables, so its
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class DescriptionBinding extends DescriptionBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The description text id maps to slot 1 of the two-slot array, while the constructor
        // reads only slot 0, the root layout.
        sViewsWithIds.put(R.id.description_text, 1);
    }

    public long dirtyFlags = -1L;

    public DescriptionBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DescriptionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it keeps hasPendingBindings true until executeBindings
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int i, final Object anything, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

}
