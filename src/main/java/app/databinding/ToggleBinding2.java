/*
 * Abstract binding that holds a nullable Boolean value, which a subclass binds through setValue;
 * it observes no fields and setVariable accepts no id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding2 extends ViewDataBinding {
    public Boolean value;

    public ToggleBinding2(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setValue(Boolean value);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
