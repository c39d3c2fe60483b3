/*
 * Binding for an offline dialog with a message TextView and a button, and no bound variables.
 * Dirty tracking still runs, but executeBindings has nothing to apply and only clears the flags,
 * and refresh does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;

public final class OfflineDialogBinding extends ActionButtonBinding {

    /**
     * Maps the message and button view ids to slots 1 and 2 of the bindings array; slot 0 is the
     * root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.offlineMessage, 1);

        viewIdMap.put(R.id.offlineDialogButton, 2);

    }

    public long dirtyFlags = -1L;

    public OfflineDialogBinding(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 3, null, viewIdMap));
    }

    private OfflineDialogBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(
            root,
            (Button) bindings[2],
            (TextView) bindings[1],
            component
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind; hasPendingBindings reports true until executeBindings
            // clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock is the only work, since no view depends on data.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
