/*
 * Abstract binding that only holds four views of a product row, assigned once in the constructor:
 * a PriceView, title and subtitle TextViews and a RatingBar. It reserves no observable fields and
 * declares no variables, so setVariable returns false for any id.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.view.widget.PriceView;

public abstract class ProductPriceBinding extends ViewDataBinding {
    public final PriceView price;
    public final RatingBar ratingBar;
    public final TextView subtitle;
    public final TextView title;

    public ProductPriceBinding(Object component, View view, PriceView price, TextView title, TextView subtitle, RatingBar ratingBar) {
        super(component, view, 0);
        this.price = price;
        this.title = title;
        this.subtitle = subtitle;
        this.ratingBar = ratingBar;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
