/*
 * Binds a layout whose root is a LinearLayout and which contains a TextView with id errorText,
 * passing only the root view to the EmptyBinding2 superclass. Construction maps the views once,
 * clears the root's tag, stores this binding on the root under R.id.dataBinding and calls
 * invalidateAll. dirtyFlags records whether a bind pass is due: invalidateAll sets it to 1 and
 * asks for a rebind, executeBindings resets it to 0 without touching any view, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ErrorBinding extends EmptyBinding2 {

    /**
     * errorText lands in slot 1 of the mapped array; slot 0 holds the root.
     */
    public static final SparseIntArray errorIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        errorIds = sparseIntArray;
        sparseIntArray.put(R.id.errorText, 1);
    }

    public ErrorBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, errorIds));
    }

    // The bound views are mapped once and handed on from here.
    private ErrorBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view);

        TextView errorText = (TextView) bindings[1];
        // -1 marks every bit dirty until invalidateAll below narrows it to 1.
        this.dirtyFlags = -1L;
        Object objA2 = bindings[0];
        ((LinearLayout) objA2).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object dataBindingComponent, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
