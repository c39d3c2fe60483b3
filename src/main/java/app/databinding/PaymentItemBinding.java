/*
 * Abstract base for item bindings that take a CardListViewModel through setItemData, reserving no
 * observable slots and rejecting generic setVariable calls.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import payment.CardListViewModel;

public abstract class PaymentItemBinding extends ViewDataBinding {
    public PaymentItemBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setItemData(CardListViewModel cardListViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
