/*
 * Abstract binding base for a layout with a label and two buttons, plus a SettingsViewModel item
 * that a subclass supplies through setItem; this class only stores the views its constructor
 * receives.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import account.settings.SettingsViewModel;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public SettingsViewModel item;
    public final TextView labelView;
    public final Button firstButton;
    public final Button secondButton;

    public abstract void setItem(SettingsViewModel settingsViewModel);

    public ButtonBarBinding(Object dataBindingComponent, View root, Button firstButton2, Button secondButton2, TextView labelView2) {
        // The 1 reserves one observable field slot in ViewDataBinding for the subclass.
        super(dataBindingComponent, root, 1);
        this.firstButton = firstButton2;
        this.secondButton = secondButton2;
        this.labelView = labelView2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as unhandled here.
        return false;
    }
}
