/*
 * Abstract base that exposes one container view and binds no variables, because setVariable
 * returns false for every id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {
    public final View container;

    public ViewOnlyBinding(Object obj, View view, View view2) {
        super(obj, view, 0);
        this.container = view2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
