/*
 * Declares the views of a product card and two bound variables whose setters a concrete subclass
 * supplies. The views are an image, a name, chip images, a favorite checkbox, two flags and a
 * price. The binding component object comes last in this constructor but first in the call to
 * ViewDataBinding, which is told that no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cart.model.CartItem;
import app.caldavel.CaldaVelViewModel;
import com.dorritor.ja.catalogue.view.widget.AutoFitChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public abstract class ProductCardBinding2 extends ViewDataBinding {

    public CaldaVelViewModel chips;
    public CartItem flagModel;

    public final AutoFitChipImagesView chipImages;
    public final FavoriteCheckBox favoriteCheckBox;
    public final FlagView flagView;
    public final FlagView secondFlagView;
    public final PriceView priceView;
    public final ImageView imageView;
    public final TextView nameView;


    public ProductCardBinding2(View view, ImageView imageView, TextView nameView,
                                  AutoFitChipImagesView autoFitChipImagesView, FavoriteCheckBox favoriteCheckBox,
                                  FlagView flagView, FlagView flagView2, PriceView priceView,
                                  Object obj) {
        super(obj, view, 0);
        this.chipImages = autoFitChipImagesView;
        this.favoriteCheckBox = favoriteCheckBox;
        this.flagView = flagView;
        // The second FlagView argument is kept as secondFlagView.
        this.secondFlagView = flagView2;
        this.priceView = priceView;
        this.imageView = imageView;
        this.nameView = nameView;
    }

    public abstract void setChips(CaldaVelViewModel caldaVelViewModel);

    public abstract void setFlagModel(CartItem cartItem);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is accepted by id at this level, so chips and flagModel are set only through
        // their typed setters.
        return false;
    }
}
