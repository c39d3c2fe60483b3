/*
 * Concrete binding for an empty-state layout that maps its views once, registers itself on the
 * root view and then has no data to bind. It has no observables, so a rebind only clears the
 * pending flag set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class EmptyStateBinding extends ItemDetailBinding {

    /**
     * Maps view ids to slots in the bindings array built by mapBindings; slot 0 is the root, and
     * these ids fill slots 1 to 3.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    static {
        VIEW_ID_INDICES.put(R.id.empty_headline_text, 1);
        VIEW_ID_INDICES.put(R.id.empty_description_text, 2);
        VIEW_ID_INDICES.put(R.id.clear_all_style_filter_text, 3);
    }

    /**
     * Starts with all bits set and is reset to 1 by invalidateAll in the constructor; 0 means
     * nothing is pending.
     */
    public long dirtyFlags = -1L;

    public EmptyStateBinding(View view, DataBindingComponent bindingComponent) {
        // Four slots hold the root plus the three id-mapped views.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_ID_INDICES));
    }

    private EmptyStateBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0], (TextView) bindings[1], bindingComponent);
        ((ConstraintLayout) this.iconView).setTag(null);
        // Stores this binding on the root under the dataBinding tag so DataBindingUtil can find it
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No views depend on data, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
