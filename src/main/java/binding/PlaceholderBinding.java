/*
 * Data-binding class for a layout whose only mapped view is its root and which has no variables.
 * The constructor maps a one-slot array, clears the root's tag, stores itself on the view and
 * marks itself dirty, so hasPendingBindings stays true until executeBindings first runs.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.PlainBinding;
import com.dorritor.ja.catalogue.R;

public final class PlaceholderBinding extends PlainBinding {
    /**
     * -1 before construction finishes, 1 after invalidateAll, 0 after executeBindings.
     */
    public long dirtyFlags;
    public PlaceholderBinding(View view, DataBindingComponent bindingComponent) {
        // One slot, holding the root at index 0.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private PlaceholderBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, bindingComponent);
        View root = (View) bindings[0];
        this.dirtyFlags = -1L;
        root.setTag(null);
        // The binding is stored on the root view under R.id.dataBinding so it can be found from
        // that view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observables are registered, so changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
