/*
 * Base for a binding with no observable slots, used by CardRootBinding; setVariable returns false,
 * so it accepts no variables by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleRootBaseBinding extends ViewDataBinding {
    public SingleRootBaseBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
