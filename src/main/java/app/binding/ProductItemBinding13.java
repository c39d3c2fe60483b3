/*
 * Base binding for a product tile with an image, two texts, a price, new and sale flags, a chip
 * row and a favourite checkbox. Three variables feed it, each through its abstract setter: a home
 * view model, a price model and the tile's position. One observable slot is reserved.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.ja.catalogue.view.widget.ChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import app.product.model.ProductItem2;

public abstract class ProductItemBinding13 extends ViewDataBinding {

    public HomeViewModel viewModel;

    public ProductItem2 priceModel;

    /**
     * Boxed, so a null position is possible.
     */
    public Integer position;

    public final ChipImagesView chips;

    public final FavoriteCheckBox favorite;

    public final FlagView flagNew;

    public final FlagView flagSale;

    public final PriceView price;

    public final ImageView image;

    public final TextView primaryText;

    public final TextView secondaryText;

    public ProductItemBinding13(Object component, View root, ChipImagesView chips, FavoriteCheckBox favorite, FlagView flagNew, FlagView flagSale,
            PriceView price, ImageView image, TextView primaryText, TextView secondaryText) {
        // The 1 passed here is the number of observable slots a subclass may register.
        super(component, root, 1);
        this.chips = chips;
        this.favorite = favorite;
        this.flagNew = flagNew;
        this.flagSale = flagSale;
        this.price = price;
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setPriceModel(ProductItem2 priceModel);

    public abstract void setPosition(Integer position);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // All ids are rejected, so the three setters are the only way to supply values.
        return false;
    }
}
