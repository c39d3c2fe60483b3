/*
 * Holds ten views of a product info layout: text views for title, subtitle, price, discount, badge
 * and footer, plus an icon, a divider, a container and a row of actions. No field is observed, and
 * setVariable rejects every variable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductInfoBinding2 extends ViewDataBinding {
    public final TextView badgeView;
    public final TextView discountView;
    public final View dividerView;
    public final TextView footerView;
    public final ImageView iconView;
    public final ConstraintLayout infoContainer;
    public final LinearLayout actionsLayout;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Arguments map by position, not by field order: the third and fourth TextViews become price
     * and discount, the fifth the badge and the sixth the footer.
     */
    public ProductInfoBinding2(Object obj, View view, TextView textView, TextView textView2, View divider, ImageView imageView, TextView textView3, TextView textView4, ConstraintLayout constraintLayout, TextView textView5, LinearLayout linearLayout, TextView textView6) {
        super(obj, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.dividerView = divider;
        this.iconView = imageView;
        this.priceView = textView3;
        this.discountView = textView4;
        this.infoContainer = constraintLayout;
        this.badgeView = textView5;
        this.actionsLayout = linearLayout;
        this.footerView = textView6;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
