/*
 * Declares the binding base for a badge: it keeps the visible, count, enabled and selected
 * variables plus a background view and a label, and leaves each variable's setter to a subclass.
 * setVariable accepts no variable, and bind passes the view to the data-binding library.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {
    public static final int NO_VALUE;
    public Boolean visible;
    public Integer count;
    public Boolean enabled;
    public Boolean selected;
    public final View bgView;
    public final TextView labelView;

    static {
        NO_VALUE = 0;
    }

    public BadgeBinding(View root, View bgView, TextView labelView, Object bindingComponent) {
        // Passes zero as the number of observable locals the base binding tracks.
        super(bindingComponent, root, 0);
        this.bgView = bgView;
        this.labelView = labelView;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setSelected(Boolean selected);

    public abstract void setCount(Integer count);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static BadgeBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
