/*
 * Abstract base that holds the views of a ranked product row and three variables its subclass
 * binds: the home view model, the product item and its position. The views are fixed at
 * construction. The variables start null and change only through the abstract setters, because
 * setVariable refuses every id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.product.model.ProductItem2;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.ja.catalogue.view.widget.ChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;

/**
 * Base of view_home_ranking_item: a ranked product row with its image, name, rank, price, flags,
 * colour chips and favourite box.
 */
public abstract class FavoriteProductItemBinding extends ViewDataBinding {
    public final ChipImagesView chips;
    public final FavoriteCheckBox favorite;
    public final FlagView flagNew;
    public final FlagView flagSale;
    public final PriceView price;
    public final ImageView image;
    public final TextView nameLabel;
    public final TextView codeLabel;

    /**
     * These variables are plain fields, and storing one does not by itself rebind anything here.
     */
    public HomeViewModel viewModel;
    public ProductItem2 priceModel;
    public Integer position;

    public FavoriteProductItemBinding(Object bindingComponent, View root, ChipImagesView chips,
            FavoriteCheckBox favorite, FlagView flagNew, FlagView flagSale, PriceView price, ImageView image,
            TextView nameLabel, TextView codeLabel) {
        // One observable slot: the price model's favourite flag.
        super(bindingComponent, root, 1);
        this.chips = chips;
        this.favorite = favorite;
        this.flagNew = flagNew;
        this.flagSale = flagSale;
        this.price = price;
        this.image = image;
        this.nameLabel = nameLabel;
        this.codeLabel = codeLabel;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setPriceModel(ProductItem2 priceModel);

    public abstract void setPosition(Integer position);

    /**
     * Because this returns false for every id, binding by variable id sets nothing; only the typed
     * setters do.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
