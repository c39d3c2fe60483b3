/*
 * Base data binding for a dialog holding a title, a message and cancel and ok buttons, kept as
 * fields for subclasses. It declares no binding variables, so setVariable rejects every id by
 * returning false.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public final Button cancelButton;
    public final TextView messageText;
    public final Button okButton;
    public final TextView titleText;

    /**
     * The parameter order (cancel, ok, message, title) differs from the field order, so subclasses
     * must pass the views in this order.
     */
    public DialogBindingBase(View root, Button cancelButton, Button okButton,
                             TextView messageText, TextView titleText, Object bindingComponent) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.okButton = okButton;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
