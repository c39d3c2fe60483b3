/*
 * Abstract binding for a row that wraps a nested SwitchRowBinding and carries a
 * PaymentOptionViewModel item. inflate builds it from the card-setting layout through
 * DataBindingUtil, and subclasses implement setItem to store the item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import payment.PaymentOptionViewModel;

public abstract class ItemBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    public final SwitchRowBinding handler;

    public PaymentOptionViewModel item;

    static {
        DEFAULT_STATE = 0;
    }

    public ItemBinding(Object obj, View view, SwitchRowBinding switchRowBinding) {
        // Reserves two observable slots for subclasses to register fields in.
        super(obj, view, 2);
        this.handler = switchRowBinding;
    }

    public abstract void setItem(PaymentOptionViewModel paymentOptionViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Handles no variable id, so the item has to be given through setItem.
        return false;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflated layout's binding must be an ItemBinding, or the assignment fails with a
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_card_setting, root, attachToRoot);
    }
}
