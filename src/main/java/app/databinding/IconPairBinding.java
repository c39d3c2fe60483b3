/*
 * Abstract binding for a row with two icons and a divider view. It holds a card list model, a
 * payment method and a hidden flag, which a subclass binds through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import payment.CardListViewModel;
import app.domain.DPayPaymentMethod;

public abstract class IconPairBinding extends ViewDataBinding {
    public CardListViewModel product;
    public DPayPaymentMethod image;
    public boolean hidden;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final View divider;

    public IconPairBinding(Object obj, View view, ImageView imageView, ImageView imageView2, View view2) {
        // The last argument reserves two local observable-field slots in ViewDataBinding.
        super(obj, view, 2);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.divider = view2;
    }

    public abstract void setImage(DPayPaymentMethod image);

    public abstract void setHidden(boolean hidden);

    public abstract void setProduct(CardListViewModel product);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable id, so generic setVariable calls never reach the
        // abstract setters.
        return false;
    }
}
