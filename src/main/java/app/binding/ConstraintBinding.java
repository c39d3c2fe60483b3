/*
 * Binds a layout whose only mapped view is its root constraint layout, with no variables and no
 * expressions. Construction clears the root's binding tag, registers the binding on the root and
 * sets bit 0x1. executeBindings then only resets that bit.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ConstraintBinding extends BaseBinding2 {

    /**
     * Starts as -1, which counts as dirty, until invalidateAll narrows it to the single bit 0x1.
     */
    public long dirtyFlags = -1L;

    public ConstraintBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Builds the binding from the views mapped once out of the layout.
    private ConstraintBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(root, bindingComponent);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the one binding pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock that invalidateAll and executeBindings also hold, so
            // a reset in progress is never seen half done.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // No observable fields are ever registered, so nothing can set a dirty bit from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
