/*
 * Abstract binding for a payment status row. It holds the title, logo, card name, card status,
 * amount, arrow and divider views. It also holds a CardListViewModel, a CreditCard and a loading
 * flag, which subclasses store through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.domain.CreditCard;
import payment.CardListViewModel;

public abstract class PaymentStatusBinding extends ViewDataBinding {

    public final TextView amountText;

    public final ImageView arrowImage;

    public final View divider;

    public boolean mLoading;

    public final ImageView logoImage;

    public final TextView titleText;

    public final TextView cardNameText;

    public final TextView cardStatusText;

    public CardListViewModel statusModel;

    public CreditCard payModel;

    public PaymentStatusBinding(Object obj, View view, TextView textView, ImageView imageView,
     TextView textView2, TextView textView3, TextView textView4,
     ImageView imageView2, View view2) {
        // Reserves two observable slots for subclasses to register fields in.
        super(obj, view, 2);
        this.titleText = textView;
        this.logoImage = imageView;
        this.cardNameText = textView2;
        this.cardStatusText = textView3;
        this.amountText = textView4;
        this.arrowImage = imageView2;
        this.divider = view2;
    }

    public abstract void setLoading(boolean loading);

    /**
     * Returns whatever a subclass last stored in mLoading; this class never writes it, so it stays
     * false until a subclass sets it.
     */
    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setPayModel(CreditCard creditCard);

    public abstract void setStatusModel(CardListViewModel cardItemViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Handles no variable id, so values have to be given through the typed setters.
        return false;
    }
}
