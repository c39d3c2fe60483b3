/*
 * Binds a layout whose root is itself a RecyclerView. No variables are bound, so the dirty flag
 * only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class RecyclerOnlyBinding extends ListBindingBase {

    public long dirtyFlags = -1L;

    public RecyclerOnlyBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
