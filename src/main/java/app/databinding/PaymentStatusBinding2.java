/*
 * Abstract base for bindings that hold a CvvDescriptionViewModel as statusData. Its static helpers
 * inflate the CVV description layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.forms.CvvDescriptionViewModel;

public abstract class PaymentStatusBinding2 extends ViewDataBinding {
    public static final int sIncludes = 0;
    public CvvDescriptionViewModel statusData;

    public abstract void setStatusData(CvvDescriptionViewModel cvvDescriptionViewModel);

    public PaymentStatusBinding2(View view, Object obj) {
        // Zero observable slots are reserved here, so a subclass has no registration slot to use.
        super(obj, view, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * The returned binding is the class DataBindingUtil maps to that layout, and root and
     * attachToRoot are handed to the inflater.
     */
    public static PaymentStatusBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_card_cvv_description, root, attachToRoot);
    }

    public static PaymentStatusBinding2 inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and left unattached.
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_card_cvv_description, null, false);
    }
}
