/*
 * Binds a layout whose root is a RecyclerView, with no variables. The constructor calls
 * mapBindings for a single slot and passes element 0 straight to the superclass. executeBindings
 * only clears bit 0x1.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class RecyclerViewBinding2 extends RecyclerListBinding {

    public long dirtyFlags = -1L;

    public RecyclerViewBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Slot 0 holds the root view, so the RecyclerView given to the superclass is the root
        // itself. Its binding tag is cleared on the next line.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings has run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


}
