/*
 * Abstract binding that holds two Button references and accepts no variables, with inflate helpers
 * that build R.layout.dialog_withdraw_payment through DataBindingUtil. Both helpers return
 * whatever binding DataBindingUtil produces for that layout, cast to this type. The layout's
 * generated binding must therefore extend this class, or the call fails with a ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public static final int defaultId;
    public final Button firstButton;
    public final Button secondButton;

    static {
        defaultId = 0;
    }

    public ButtonPairBinding(View view, Button firstButton, Button secondButton, Object component) {
        // The 0 tells ViewDataBinding there are no observable fields to watch.
        super(component, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ButtonPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_withdraw_payment, root, attachToRoot);
    }

    public static ButtonPairBinding inflate(LayoutInflater inflater) {
        // With a null root and false, the view is inflated detached, and the layout params of its
        // root element are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_withdraw_payment, null, false);
    }
}
