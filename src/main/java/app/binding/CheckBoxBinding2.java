/*
 * Abstract binding for a single check box, with typed setters for its checked state and its
 * option. The 1 passed to super reserves one local observable field. setVariable rejects every
 * variable id, so values arrive only through the typed setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.catalogue.model.ProductAggregations2;

public abstract class CheckBoxBinding2 extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    public CheckBoxBinding2(Object bindingComponent, View view, AppCompatCheckBox box) {
        super(bindingComponent, view, 1);
        this.checkBox = box;
    }

    public abstract void setCheckedObservable(ObservableBoolean observableBoolean);

    public abstract void setOption(ProductAggregations2.Flag option);

    public ProductAggregations2.Flag option;
    public ObservableBoolean checkedObservable;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
