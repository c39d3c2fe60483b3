/*
 * Abstract binding base that tracks no observable fields and accepts no variables, because
 * setVariable returns false for every id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class BaseBinding3 extends ViewDataBinding {
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    public BaseBinding3(Object obj, View view) {
        super(obj, view, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
