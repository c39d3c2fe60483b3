/*
 * Binds a dialog layout made of a title and an option list, with nothing to evaluate at bind time.
 * mapBindings fills three slots: the root at 0, the title id at 1 and the option list at 2. Only
 * the list is passed up to RecyclerBinding, where it becomes the list field. invalidateAll sets
 * the dirty flag to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class DialogOptionBinding extends RecyclerBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dialog_title, 1);
        viewsWithIds.put(R.id.option_list, 2);
    }

    public DialogOptionBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private DialogOptionBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 2 holds the RecyclerView because viewsWithIds maps option_list to 2.
        super(view, (RecyclerView) objArr[2], bindingComponent);
        // The -1 is overwritten when invalidateAll runs at the end of this constructor, leaving
        // the flag at 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There are no expressions to apply. Clearing the flag is what makes hasPendingBindings
        // return false afterward.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
