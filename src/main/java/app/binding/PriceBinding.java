/*
 * Abstract base that holds a label, a title and two PriceView fields, one for the regular price
 * and one for the sale price. It also holds a CaldaVelViewModel item that subclasses set through
 * setItem. Five observable local fields are reserved for subclasses to register, and setVariable
 * returns false for every id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.caldavel.CaldaVelViewModel;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public abstract class PriceBinding extends ViewDataBinding {

    public final PriceView regularPrice;
    public final TextView priceLabel;
    public final TextView titleText;
    public final PriceView salePrice;
    public CaldaVelViewModel item;

    public PriceBinding(Object bindingComponent, View root, PriceView regularPrice, TextView priceLabel, TextView titleText, PriceView salePrice) {
        // The 5 is the number of observable local fields that a subclass may register through
        // updateRegistration.
        super(bindingComponent, root, 5);
        this.regularPrice = regularPrice;
        this.priceLabel = priceLabel;
        this.titleText = titleText;
        this.salePrice = salePrice;
    }

    public abstract void setItem(CaldaVelViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
