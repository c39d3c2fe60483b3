/*
 * Abstract binding for the cart-with-badge layout that keeps the message TextView and a
 * CartBadgeViewModel slot, which subclasses fill through setViewModel. The constructor tells the
 * base class to track one observable field, and setVariable here rejects every variable id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cart.CartBadgeViewModel;

abstract public class BaseTextBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public CartBadgeViewModel viewModel;
    public final TextView messageView;

    static {
        LAYOUT_ID = 0;
    }

    public BaseTextBinding(View view, TextView tv, Object obj) {
        super(obj, view, 1);
        this.messageView = tv;
    }

    abstract public void setViewModel(CartBadgeViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Delegates to DataBindingUtil with the fixed cart-with-badge layout, passing root and
     * attachToRoot through unchanged.
     */
    public static BaseTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_cart_with_badge, root, attachToRoot);
    }
}
