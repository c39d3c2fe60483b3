/*
 * Minimal binding base with no view fields and no variables; setVariable reports every id as
 * unhandled.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    
    public SimpleBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
