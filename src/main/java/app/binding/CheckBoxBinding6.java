/*
 * Abstract binding for a layout with a single AppCompatCheckBox, holding a
 * ProductAggregations2.Size view model and an ObservableBoolean that subclasses fill in through
 * the abstract setters; the constructor reserves one local observable slot.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.catalogue.model.ProductAggregations2;

public abstract class CheckBoxBinding6 extends ViewDataBinding {
   public ProductAggregations2.Size mViewModel;
   public androidx.databinding.ObservableBoolean mEnabledField;
   public final AppCompatCheckBox checkBox;

   public CheckBoxBinding6(Object component, View view, AppCompatCheckBox checkBox) {
      super(component, view, 1);
      this.checkBox = checkBox;
   }

   public abstract void setEnabledField(androidx.databinding.ObservableBoolean enabledField);

    public androidx.databinding.ObservableBoolean getEnabledField() {
        return mEnabledField;
    }

   public abstract void setViewModel(ProductAggregations2.Size viewModel);

    public ProductAggregations2.Size getViewModel() {
        return mViewModel;
    }

    /**
     * Rejects every variable id, so values can only arrive through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
