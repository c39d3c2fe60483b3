/*
 * Base for a screen with primary and secondary buttons, a toolbar and a PaymentViewModel variable,
 * reserving no observable slots. setVariable returns false, so the model reaches subclasses only
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import payment.PaymentViewModel;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public static final int layoutId;
    public PaymentViewModel viewModel;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Toolbar toolbar;

    static {
        layoutId = 0;
    }

    public ToolbarBaseBinding(Object obj, View view, Button button, Button button2, Toolbar toolbar) {
        super(obj, view, 0);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PaymentViewModel paymentViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
