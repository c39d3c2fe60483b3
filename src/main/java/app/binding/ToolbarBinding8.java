/*
 * Abstract base that exposes a Toolbar view and binds no variables; setVariable always returns
 * false, so subclasses supply any binding logic.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding8 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final Toolbar toolbar;

    public ToolbarBinding8(Object obj, View view, Toolbar toolbar) {
        // The trailing 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.toolbar = toolbar;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
