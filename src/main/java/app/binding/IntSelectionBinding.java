/*
 * Abstract binding base that holds an int value, leaves setValue to a subclass, and observes no
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntSelectionBinding extends ViewDataBinding {
    public int selectedValue;

    public IntSelectionBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setValue(int i);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
