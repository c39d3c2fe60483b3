/*
 * Abstract base binding with no views, variables or observable slots; setVariable accepts no
 * variable id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding3 extends ViewDataBinding {
    public EmptyBinding3(Object obj, View view) {
        super(obj, view, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
