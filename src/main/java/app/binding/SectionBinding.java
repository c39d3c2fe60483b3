/*
 * Abstract binding for an account settings section with three views, a settings action model, a
 * detail model and two Boolean flags. Each variable is set by its own abstract setter in a
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import account.settings.AccountSetting;
import account.settings.SettingsViewModel;

public abstract class SectionBinding extends ViewDataBinding {
    public Boolean flagA;
    public Boolean flagB;
    public final View firstView;
    public AccountSetting actionModel;
    public SettingsViewModel detailModel;
    public final TextView textView;
    public final View thirdView;

    public abstract void setActionModel(AccountSetting accountSetting);

    public abstract void setDetailModel(SettingsViewModel settingsViewModel);

    public abstract void setFlagA(Boolean bool);

    public abstract void setFlagB(Boolean bool);

    public SectionBinding(Object bindingComponent, View view, View firstView, TextView textView, View thirdView) {
        super(bindingComponent, view, 0);
        this.firstView = firstView;
        this.textView = textView;
        this.thirdView = thirdView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
