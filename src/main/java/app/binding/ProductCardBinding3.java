/*
 * Holds the views of a product card (image, title, chip images, favorite check box, two flag views
 * and a price view) for subclasses that bind product data into them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.view.widget.AutoFitChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public abstract class ProductCardBinding3 extends ViewDataBinding {
    public final AutoFitChipImagesView chipImages;
    public final FavoriteCheckBox favoriteCheckBox;
    public final FlagView flagView;
    public final ImageView imageView;
    public final PriceView priceView;
    public final FlagView secondFlagView;
    public final TextView titleView;

    public ProductCardBinding3(View root, ImageView imageView, TextView titleView, AutoFitChipImagesView chips, FavoriteCheckBox favoriteCheckBox, FlagView flag, FlagView flag2, PriceView price, Object bindingComponent) {
        // One observable local field may be registered by a subclass.
        super(bindingComponent, root, 1);
        this.imageView = imageView;
        this.titleView = titleView;
        this.chipImages = chips;
        this.favoriteCheckBox = favoriteCheckBox;
        this.flagView = flag;
        this.secondFlagView = flag2;
        this.priceView = price;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
