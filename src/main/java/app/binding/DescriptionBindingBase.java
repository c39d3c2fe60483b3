/*
 * Abstract base for a layout with no variables. It reserves no observable slots (the 0 passed to
 * super), and setVariable returns false for every id, so nothing can be bound by id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the cell_store_selection_description binding, which binds no variables.
 */
public abstract class DescriptionBindingBase extends ViewDataBinding {
    public DescriptionBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
