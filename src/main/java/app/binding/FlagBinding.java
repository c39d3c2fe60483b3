/*
 * Abstract data-binding base that holds a nullable Boolean flag, with the flag's setter left to
 * subclasses. The base observes no fields, and its setVariable rejects every id by returning
 * false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public Boolean flag;

    static {
        DEFAULT_VALUE = 0;
    }

    public FlagBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setEnabled(Boolean enabled);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
