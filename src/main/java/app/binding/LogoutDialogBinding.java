/*
 * Concrete binding for a logout dialog layout that maps its title, message, cancel and confirm
 * views but binds no data. The constructor passes the confirm button (slot 4) and the cancel
 * button (slot 3) to the parent and tags the root; the title and message views are mapped but not
 * kept here. executeBindings only clears the dirty flag and touches no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class LogoutDialogBinding extends ButtonPairBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here decide the indexes the private constructor casts from: 1 title, 2
        // message, 3 cancel, 4 confirm.
        sViewsWithIds.put(R.id.uqpay_logout_title, 1);
        sViewsWithIds.put(R.id.uqpay_logout_message, 2);
        sViewsWithIds.put(R.id.logout_cancel_button, 3);
        sViewsWithIds.put(R.id.logout_button, 4);
    }
    public long dirtyFlags = -1;

    public LogoutDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots are mapped: the root at 0 followed by the four id-mapped views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private LogoutDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // This parent takes the root first and the binding component last, the reverse of the
        // other parents in this package.
        super( root, (Button) bindings[4],  (Button) bindings[3], bindingComponent);

        ((ConstraintLayout) bindings[0]).setTag(null);




        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
