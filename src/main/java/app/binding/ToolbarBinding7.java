/*
 * Abstract data-binding base pairing a toolbar with an included ListBindingBase and a
 * SettingsViewModel that subclasses store through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import account.settings.SettingsViewModel;

public abstract class ToolbarBinding7 extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final ListBindingBase includedBar;
    public final Toolbar toolbar;
    public SettingsViewModel viewModel;

    public ToolbarBinding7(Object object, View view, ListBindingBase bar, Toolbar toolbar) {
        // Reserves three observable field slots for subclass registrations.
        super(object, view, 3);
        this.includedBar = bar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SettingsViewModel settingsViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is set by id; the model goes in through setViewModel.
        return false;
    }
}
