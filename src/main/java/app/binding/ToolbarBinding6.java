/*
 * Abstract data-binding base that holds a toolbar and an action button, with a settings view model
 * as header that subclasses bind through setHeader.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import account.settings.SettingsViewModel;

public abstract class ToolbarBinding6 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final Button actionButton;
    public SettingsViewModel header;
    public final Toolbar toolbar;

    public abstract void setHeader(SettingsViewModel settingsViewModel);

    public ToolbarBinding6(Object obj, View view, Button button, Toolbar toolbar) {
        // One observed-field slot is reserved for the subclass.
        super(obj, view, 1);
        this.actionButton = button;
        this.toolbar = toolbar;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every variable id, so the header is bound only through setHeader.
        return false;
    }
}
