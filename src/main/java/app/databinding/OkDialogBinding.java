/*
 * Abstract binding for a dialog layout with a message text and an OK button, and with no bound
 * variables or observed fields. Its two inflate overloads build it through DataBindingUtil, either
 * inside a given parent or detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OkDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TextView messageView;
    public final Button okButton;

    static {
        DEFAULT_FLAGS = 0;
    }

    public OkDialogBinding(Object obj, View view, TextView textView, Button button) {
        // Zero observable slots, so nothing in this layout is watched for changes.
        super(obj, view, 0);
        this.messageView = textView;
        this.okButton = button;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static OkDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_dialog_payment_complete, root, attachToRoot);
    }

    public static OkDialogBinding inflate(LayoutInflater inflater) {
        // Passing null and false inflates with no parent, so no container layout parameters are
        // applied and the caller must attach the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_dialog_payment_complete, null, false);
    }
}
