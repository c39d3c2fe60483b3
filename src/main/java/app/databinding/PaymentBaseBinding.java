/*
 * Abstract binding base that holds a card-list view model in item, which subclasses set through
 * setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import payment.CardListViewModel;

public abstract class PaymentBaseBinding extends ViewDataBinding {
    public CardListViewModel item;

    public PaymentBaseBinding(View view, Object obj) {
        super(obj, view, 1);
    }

    public abstract void setItem(CardListViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
