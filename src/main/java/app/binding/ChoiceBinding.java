/*
 * Declares the fields and accessors for a selectable option row with a radio button, a label, a
 * divider and a background, and leaves the four setters to a concrete binding. The option, its
 * view model, the selected flag and the checked flag sit in protected fields that the getters
 * return directly.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.home.IxtaVoSettingOption;
import app.model.home.IxtaVoSettingViewModel;

public abstract class ChoiceBinding extends ViewDataBinding {
    public final View background;
    protected IxtaVoSettingOption mChoice;
    public final View divider;
    protected IxtaVoSettingViewModel mViewModel;
    public final TextView label;
    protected Boolean mSelected;
    public final RadioButton radioButton;
    protected Boolean mEnabled;

    public IxtaVoSettingOption getChoice() {
        return mChoice;
    }

    /**
     * Returns the same view model that setGroup stores.
     */
    public IxtaVoSettingViewModel getGroup() {
        return mViewModel;
    }

    public Boolean getSelected() {
        return mSelected;
    }

    /**
     * Reads mEnabled, the field that setChecked is documented to fill.
     */
    public Boolean getChecked() {
        return mEnabled;
    }

    /**
     * Stores the checked state, which the row binds as enabled.
     */
    public abstract void setChecked(Boolean bool);

    public abstract void setChoice(IxtaVoSettingOption selectOption);

    public abstract void setGroup(IxtaVoSettingViewModel parent);

    public abstract void setSelected(Boolean bool);

    public ChoiceBinding(View root, View divider, View background, RadioButton radioButton, TextView label, Object bindingComponent) {
        // Passing 0 local fields means this base registers no observables for onFieldChange.
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.radioButton = radioButton;
        this.label = label;
        this.background = background;
    }

    /**
     * Returning false tells the caller that no variable id is handled at this level.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
