/*
 * An abstract binding with no view fields and zero observed fields; setVariable accepts no id and
 * always returns false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 *
 * <p>EmptyBinding is no view binding.</p>
 *
 */
public abstract class EmptyBinding extends ViewDataBinding {

    public EmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
