/*
 * Base for a progress layout bound to a PaymentCardViewModel, exposing its root ConstraintLayout
 * and reserving two observable slots; setVariable returns false, so the state is passed only
 * through setState.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.paycard.PaymentCardViewModel;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    public PaymentCardViewModel state;
    public final ConstraintLayout root;

    public ProgressBaseBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 2);
        this.root = constraintLayout;
    }

    public abstract void setState(PaymentCardViewModel paymentCardViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
