/*
 * Abstract ViewDataBinding base with no views or variables of its own; setVariable returns false
 * for every id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBaseBinding extends ViewDataBinding {
    public PlainBaseBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
