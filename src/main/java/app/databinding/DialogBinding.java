/*
 * Base for a dialog binding that keeps an image and OK and cancel buttons. It provides static
 * inflate helpers that go through DataBindingUtil with the coupon-received dialog layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public final ImageView imageView;
    public final Button cancelButton;
    public final Button okButton;
    public DialogBinding(Object n, View view, ImageView imageView, Button cancelButton, Button okButton) {
        super(n, view, 0);
        this.imageView = imageView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * DataBindingUtil.inflate builds the binding class generated for that layout and casts it to
     * the requested type at the call site. The result must therefore be a DialogBinding, or the
     * call fails with a ClassCastException.
     */
    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_dialog_coupon_received, root, attachToRoot);
    }

    /**
     * Same as above with no parent, so nothing is attached and no parent layout params are
     * applied.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_dialog_coupon_received, null, false);
    }
}
