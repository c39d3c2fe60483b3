/*
 * Base for a binding with no observable slots; setVariable always returns false, so no variable
 * can be set by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBaseBinding2 extends ViewDataBinding {
    public PlainBaseBinding2(View view, Object obj) {
        super(obj, view, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
