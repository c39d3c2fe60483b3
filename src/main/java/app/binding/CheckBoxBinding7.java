/*
 * Holds the check box of a bound layout together with the CarryingType item and the filter view
 * model, which concrete subclasses receive through the two abstract setters and apply to the box.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.catalogue.CarryingType;
import app.storelist.ui.StoreListFilterViewModel;

public abstract class CheckBoxBinding7
extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public CarryingType item;
    public StoreListFilterViewModel viewModel;

    public CheckBoxBinding7(Object object, View view, AppCompatCheckBox appCompatCheckBox) {
        // The third argument tells the binding base class to track one observable local field.
        super(object, view, 1);
        this.checkBox = appCompatCheckBox;
    }

    public abstract void setItem(CarryingType item);

    public abstract void setViewModel(StoreListFilterViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
