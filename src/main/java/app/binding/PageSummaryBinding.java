/*
 * Binds a page summary row (current page, divider, total pages) that has no binding expressions,
 * so executeBindings only clears the pending bits. The static viewIdIndex tells mapBindings which
 * array slot each view id fills. The constructor then passes those slots on to AppBarBinding3.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class PageSummaryBinding extends AppBarBinding3 {
    /**
     * Maps view ids to slots in the four-slot bindings array, since views without a binding tag
     * can only be found by id.
     */
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.current_page, 1);
        sparseIntArray.put(R.id.divider, 2);
        sparseIntArray.put(R.id.sum_page, 3);
    }

    public PageSummaryBinding(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the outer ConstraintLayout, found by its tag rather than through this table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }
    private PageSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (View) bindings[2], (TextView) bindings[1], (TextView) bindings[3], bindingComponent);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so clearing the bits is all a rebind does.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes hasPendingBindings report true until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
