/*
 * Abstract data-binding base exposing a constraint layout, two checkboxes and a close button, plus
 * a GlobalNavViewModel that subclasses store through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import home.GlobalNavViewModel;

public abstract class CheckBoxRowBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final AppCompatCheckBox firstCheck;
    public final AppCompatCheckBox secondCheck;
    public final ImageButton closeButton;

    public GlobalNavViewModel model;

    public CheckBoxRowBinding(Object object, View view, ConstraintLayout layout, AppCompatCheckBox firstCheck, AppCompatCheckBox secondCheck, ImageButton button) {
        // Reserves two observable field slots for subclass updateRegistration calls.
        super(object, view, 2);
        this.layout = layout;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.closeButton = button;
    }

    public abstract void setModel(GlobalNavViewModel globalViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false means no variable can be set by id here; the model goes in only through
        // setModel.
        return false;
    }
}
