/*
 * Binds the general dialog layout. The public constructor uses mapBindings to fill a five-slot
 * array from the layout, and VIEW_IDS tells it which view goes in which slot. The private
 * constructor unpacks that array into the base class views and marks the binding dirty. dirtyFlags
 * records pending work. Because there are no variables or observed fields, executeBindings only
 * clears the flags and onFieldChange reports no change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class GeneralDialogBinding extends DialogBindingBase {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 1 and executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 4 hold the title, message, cancel and ok views. Slot 0 is the root
        // ConstraintLayout, which is why mapBindings is asked for 5 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.general_dialog_title, 1);
        VIEW_IDS.put(R.id.general_dialog_message, 2);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.cancel_button, 3);
        VIEW_IDS.put(R.id.ok_button, 4);
    }

    private GeneralDialogBinding(View root, Object[] bindings, DataBindingComponent bindingComponent) {
        super(root, (Button) bindings[3], (Button) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public GeneralDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS), bindingComponent);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads and writes of dirtyFlags in hasPendingBindings, invalidateAll and executeBindings
        // are all guarded by this binding's monitor.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variableId, int indexInList) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
