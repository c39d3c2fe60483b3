/*
 * Abstract binding that holds a nullable enabledFlag for subclasses to set through setEnabledFlag.
 * Its setVariable accepts no variable id and always returns false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Flag properties:
 *
 *   enabledFlag: Boolean - State.
 */
public abstract class FlagBindingBase extends ViewDataBinding {

    public Boolean enabledFlag;

    public FlagBindingBase(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);

    }

    public abstract void setEnabledFlag(Boolean enabledFlag);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
