/*
 * Abstract base for a binding that carries one Boolean flag; subclasses supply setFlag, and
 * setVariable accepts no variable id, always returning false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding3 extends ViewDataBinding {
    public Boolean flag;

    public FlagBinding3(View view, Object obj) {
        // The trailing 0 tells the library that no observable fields are tracked.
        super(obj, view, 0);
    }

    public abstract void setFlag(Boolean bool);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
