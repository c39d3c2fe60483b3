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
        // Reserves one observable slot for change listeners.
        super(1, _root, _bindingComponent);
        this.titleLabel = titleLabel;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
    }

    public abstract void setItem(StartupViewModel item);
}
