/*
 * Base binding for a row with a title, a checkbox and an action button, driven by a startup view
 * model supplied through setItem. One observable slot is reserved for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.startup.StartupViewModel;

public abstract class CheckableButtonBinding extends ViewDataBinding {

    public final TextView titleLabel;

    public final CheckBox checkBox;

    public final Button actionButton;

    public StartupViewModel item;

    public CheckableButtonBinding(Object _bindingComponent, View _root,
                                  TextView titleLabel, CheckBox checkBox, Button actionButton) {
        super(_bindingComponent, _root, 1);
        this.titleLabel = titleLabel;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
    }

    public abstract void setItem(StartupViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id by returning false, so the item can only be set through
        // setItem.
        return false;
    }
}
