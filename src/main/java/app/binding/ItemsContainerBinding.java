/*
 * Binds a layout holding a title and a flexbox container without any binding expressions: it only
 * maps the views, tags the root and keeps a dirty flag. executeBindings just clears that flag. As
 * a result, hasPendingBindings turns false after the first pass and stays false until
 * invalidateAll sets the flag again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemsContainerBinding extends FlexTagsBinding {

    /**
     * Gives the title slot 1 and the flexbox slot 2 in the 3-slot array returned by mapBindings.
     * Slot 0 is the root layout.
     */
    public static final SparseIntArray ITEMS_ID_MAP = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        ITEMS_ID_MAP.put(R.id.title, 1);
        ITEMS_ID_MAP.put(com.dorritor.ja.catalogue.R.id.itemsContainer, 2);
    }

    public ItemsContainerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, ITEMS_ID_MAP));
    }

    private ItemsContainerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FlexboxLayout) bindings[2]);
        TextView titleView = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets the data binding library find this binding again from the view.
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only one this class uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock is all a rebind does; no view is updated.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }
}
