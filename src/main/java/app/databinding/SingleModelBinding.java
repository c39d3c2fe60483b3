package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import payment.CardListViewModel;

/**
 * Base binding for a layout driven by one CardListViewModel in a single observable slot.
 */
public abstract class SingleModelBinding extends ViewDataBinding {

    public CardListViewModel model;

    public SingleModelBinding(Object obj, View view) {
        super(obj, view, 1);
    }

    public abstract void setModel(CardListViewModel cardItemViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
