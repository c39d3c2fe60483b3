/*
 * An abstract binding with no view fields and no observed fields; setVariable turns down every
 * variable id by returning false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 *
 * <p>PlainBinding is common view binding.</p>
 *
 */
public abstract class PlainBinding extends ViewDataBinding {

    public PlainBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
