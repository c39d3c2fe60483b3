/*
 * Binds a layout that has nothing to update. The root is the only mapped view, no fields are
 * observed, and a bind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.ja.catalogue.R;

/**
 * Binding for the bank selection separator cell: the root only; nothing is bound.
 */
public final class LibPaymentCellBankSelectionSeparatorBinding extends PlainBaseBinding2 {
    /**
     * Left empty because no child view has an id to map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
    }

    /**
     * Starts with every bit set, so a binding is pending from construction on.
     */
    public long dirtyFlags = -1L;

    public LibPaymentCellBankSelectionSeparatorBinding(View view, DataBindingComponent component) {
        // One slot, holding the root view alone.
        this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, VIEW_IDS));
    }

    private LibPaymentCellBankSelectionSeparatorBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view, component);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can be found again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
