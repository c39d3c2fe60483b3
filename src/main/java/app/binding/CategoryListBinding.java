/*
 * Holds a layout with two RecyclerViews, a category list and a sub-category list, which it exposes
 * through the superclass fields. The binding has no variables, so callers fill the lists
 * themselves and executeBindings does nothing but clear the dirty flags. invalidateAll sets the
 * single flag bit and asks for a rebind, and that rebind clears the bit again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class CategoryListBinding extends DualRecyclerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // The two lists are found by id and land in slots 1 and 2, which the constructor passes to
        // the superclass in that order.
        viewIds.put(R.id.list_category, 1);
        viewIds.put(R.id.list_sub_category, 2);
    }

    public CategoryListBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots: slot 0 is the root ConstraintLayout and slots 1 and 2 are the lists from
        // viewIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private CategoryListBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[1], (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and no view depends on it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object variable, int i) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass and makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0L;
        }
    }
}
