/*
 * Abstract data-binding base for one radio button, carrying a StoreSize and a
 * StoreListFilterViewModel that subclasses store through their setters.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.catalogue.StoreSize;
import app.storelist.ui.StoreListFilterViewModel;

public abstract class RatingRadioBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    public StoreListFilterViewModel settings;
    public StoreSize rating;

    public RatingRadioBinding(Object object, View view, RadioButton rating) {
        // One observable field slot is reserved for subclasses.
        super(object, view, 1);
        this.radioButton = rating;
    }

    public abstract void setRating(StoreSize size);

    public abstract void setSettings(StoreListFilterViewModel settingsViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is accepted by id; values go in through the typed setters.
        return false;
    }
}
