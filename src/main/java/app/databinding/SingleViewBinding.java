/*
 * Abstract base that stores a single view for subclasses as rootView. It tracks no observable
 * fields and rejects every variable in setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
    public final View rootView;

    public SingleViewBinding(Object bindingComponent, View view, View view2) {
        super(bindingComponent, view, 0);
        this.rootView = view2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
