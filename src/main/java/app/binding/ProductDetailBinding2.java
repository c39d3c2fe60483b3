/*
 * Abstract binding shared by two product detail layouts, one per constructor, which expose the
 * same eight view fields. The fields typed as View, divider and separator, hold the views that
 * differ between the layouts.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailBinding2 extends ViewDataBinding {
    public final View divider;
    public final Button primaryButton;
    public final View separator;
    public final TextView titleText;

    /**
     * First layout: divider receives the second Button and separator the sixth TextView, and the
     * base class is told of one observable field.
     */
    public ProductDetailBinding2(Object obj, View view, Button button, Button button2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, 1);
        this.primaryButton = button;
        this.divider = button2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.discountText = textView4;
        this.sizeText = textView5;
        this.separator = textView6;
    }

    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView discountText;

    /**
     * Second layout: divider receives the ConstraintLayout and separator the Spinner, with two
     * observable fields. Like the first constructor, it must assign every final field exactly
     * once.
     */
    public ProductDetailBinding2(Object obj, View view, ConstraintLayout constraintLayout, TextView textView, Button button, TextView textView2, TextView textView3, TextView textView4, TextView textView5, Spinner spinner) {
        super(obj, view, 2);
        this.divider = constraintLayout;
        this.titleText = textView;
        this.primaryButton = button;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.discountText = textView4;
        this.sizeText = textView5;
        this.separator = spinner;
    }

    public final TextView sizeText;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
