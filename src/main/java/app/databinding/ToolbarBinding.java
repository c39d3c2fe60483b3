/*
 * Abstract binding for a screen with a toolbar, a title text and a divider, driven by a
 * BankAgreementViewModel that a subclass receives through setToolbarModel. inflate builds it from
 * the bank agreement fragment layout through DataBindingUtil, which returns the binding class
 * registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.bank.registration.BankAgreementViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public BankAgreementViewModel toolbarModel;
    public final TextView titleView;
    public final View divider;
    public final Toolbar toolbar;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ToolbarBinding(Object obj, View view, TextView textView, View view2, Toolbar toolbar) {
        // Two local observable-field slots are reserved for the subclass.
        super(obj, view, 2);
        this.titleView = textView;
        this.divider = view2;
        this.toolbar = toolbar;
    }

    public abstract void setToolbarModel(BankAgreementViewModel toolbarModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the model can be set only through setToolbarModel.
        return false;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root, and false lets root supply only layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_bank_agreement, root, attachToRoot);
    }
}
