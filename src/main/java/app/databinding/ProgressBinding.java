/*
 * Abstract binding for a loading indicator layout; it holds the loading flag that the subclass
 * stores and binds in setLoading, and it reserves no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    public boolean loading;

    public ProgressBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setLoading(boolean loading);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
