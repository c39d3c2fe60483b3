/*
 * Binding for a layout that holds a suggestions RecyclerView. It maps the root and the list,
 * passes the list to the base class, and has no variables or observables. Its dirtyFlags only
 * record whether the rebind requested by invalidateAll is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

final public class SuggestionsBinding extends RecyclerBinding12 {
    public long dirtyFlags;
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.suggestions, 1);
    }

    public SuggestionsBinding(View view, DataBindingComponent component) {
        // Two slots: the root at 0 and the suggestions list at 1.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, viewIndexes));
    }

    private SuggestionsBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (RecyclerView) bindings[1]);
        // Starts with every bit set; the invalidateAll call right after narrows it to bit 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no values to bind, so clearing the flags is the whole pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
