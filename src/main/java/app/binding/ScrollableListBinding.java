/*
 * Holds a scrolling screen with a description, a list and two message views, all found by id and
 * exposed through the superclass. The binding has no variables, so its text, list contents and
 * message visibility are managed by the owning code. executeBindings only clears the flag that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class ScrollableListBinding extends ListHeaderBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // None of these views has a tag; slots 1 to 5 are filled from this map and slot 0 holds
        // the root ConstraintLayout.
        viewIds.put(R.id.root_scrollview, 1);
        viewIds.put(R.id.description, 2);
        viewIds.put(R.id.recyclerView, 3);
        viewIds.put(R.id.no_gender_message, 4);
        viewIds.put(R.id.error_message, 5);
    }

    public ScrollableListBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private ScrollableListBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Views are passed as description (2), error message (5), no-gender message (4) and list
        // (3), so the argument order does not follow slot order.
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (RecyclerView) bindings[3]);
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
            // Bit 1 is the only flag here, and no view depends on it.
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
            // Clearing the flags is the whole pass.
            this.dirtyFlags = 0L;
        }
    }
}
