/*
 * Abstract binding base that holds the title view plus the card, selection and view-model values
 * its subclasses bind, with setters they must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bank.registration.BankSearchViewModel;
import app.domain.Bank;

public abstract class PaymentBaseBinding2 extends ViewDataBinding {
    public Bank cardData;
    public Boolean selected;
    public final TextView titleView;
    public BankSearchViewModel viewModel;

    public abstract void setCardData(Bank bankInfo);

    public abstract void setSelected(Boolean bool);

    public abstract void setViewModel(BankSearchViewModel bankSearchViewModel);

    public PaymentBaseBinding2(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.titleView = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so generic setVariable calls never assign these values and
        // only the typed setters do.
        return false;
    }
}
