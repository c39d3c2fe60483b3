/*
 * Abstract binding for a product detail block with title, price, sale price and size text views
 * and a price ConstraintLayout. It takes a PanelState as its view model through a subclass's
 * setViewModel, declares no observable local fields and handles no variables by id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.PanelState;

public abstract class ProductDetailBinding6 extends ViewDataBinding {
    public static final int PAGE_PRESENT_ID = 0;

    public final TextView titleText;

    public final androidx.constraintlayout.widget.ConstraintLayout priceLayout;

    public final TextView priceText;

    public final TextView salePriceText;

    public final TextView sizeText;

    public PanelState viewModel;

    public ProductDetailBinding6(Object obj, View view, TextView titleText2, ConstraintLayout priceLayout2, TextView priceText2, TextView salePriceText2, TextView sizeText2) {
        super(obj, view, 0);
        this.titleText = titleText2;
        this.priceLayout = priceLayout2;
        this.priceText = priceText2;
        this.salePriceText = salePriceText2;
        this.sizeText = sizeText2;
    }

    public abstract void setViewModel(PanelState panelState);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
