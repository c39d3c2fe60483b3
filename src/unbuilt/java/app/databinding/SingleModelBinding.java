package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import payment.CardItemViewModel;

/**
 * Base binding for a layout driven by one CardItemViewModel in a single observable slot.
 */
public abstract class SingleModelBinding extends ViewDataBinding {

    public CardItemViewModel model;

    public SingleModelBinding(Object obj, View view) {
        super(1, view, obj);
    }

    public abstract void setModel(CardItemViewModel cardItemViewModel);
}
