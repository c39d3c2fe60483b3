/*
 * An abstract binding that holds one checkbox, registers no observable fields and refuses every
 * variable.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

/**
 * <p>CheckBoxBinding holds a single CheckBox.</p>
 */
public abstract class CheckBoxBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;

    public CheckBoxBinding(
            Object bindingComponent,
            View root,
            AppCompatCheckBox checkBox) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
    }

    /**
     * Returning false tells callers the variable id was not used.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
