/*
 * Binds a layout holding one stock checkbox inside a ConstraintLayout. It has no variables, so the
 * binding cycle only records that the first bind is pending. The constructor maps two views,
 * passes the checkbox to the parent, tags the root with this binding and schedules a bind with
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class StockCheckboxBindingImpl extends CheckBoxBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.stockCheckbox, 1);
    }
    public long dirtyFlags = -1L;

    public StockCheckboxBindingImpl(@androidx.annotation.NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Slot 0 is the root and slot 1 the checkbox, found by id through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }
    private StockCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value with one pending bit, which stays until
                // executeBindings clears it.
                dirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the mask is the whole pass and makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
