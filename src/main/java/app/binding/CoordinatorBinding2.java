/*
 * Binds a layout whose root is a single CoordinatorLayout and that has no variables. Its
 * dirty-flag cycle only marks the binding as needing a pass and then clears that mark.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class CoordinatorBinding2 extends CoordinatorLayoutBinding {
    public long dirtyFlags = -1L;

    public CoordinatorBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings collects one view, and slot 0 is the root coordinator handed to the
        // superclass.
        super(bindingComponent, view, (CoordinatorLayout)ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        // Clears the tag that mapBindings used to locate this view.
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it keeps hasPendingBindings true until executeBindings
            // runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so executing only clears the flags.
            this.dirtyFlags = 0L;
        }
    }
}
