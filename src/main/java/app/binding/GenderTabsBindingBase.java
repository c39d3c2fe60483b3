/*
 * Abstract base for a layout with no variables and no observable slots; setVariable turns down
 * every id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the fragment_child_category binding (gender tabs over a pager), which binds no
 * variables.
 */
public abstract class GenderTabsBindingBase extends ViewDataBinding {
    public GenderTabsBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
