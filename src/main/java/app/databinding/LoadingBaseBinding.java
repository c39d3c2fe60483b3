/*
 * Base for a loading layout bound to a PaymentCardViewModel; it reserves one observable slot, and
 * since setVariable returns false the state arrives only through setState.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.paycard.PaymentCardViewModel;

public abstract class LoadingBaseBinding extends ViewDataBinding {
    public PaymentCardViewModel state;

    public LoadingBaseBinding(Object obj, View view) {
        super(obj, view, 1);
    }

    public abstract void setState(PaymentCardViewModel paymentCardViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
