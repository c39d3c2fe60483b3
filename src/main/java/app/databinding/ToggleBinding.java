/*
 * Abstract base holding a selected flag that subclasses read when binding. Subclasses implement
 * setSelected, and setVariable accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    public boolean selected;

    public abstract void setSelected(boolean z);

    public ToggleBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
