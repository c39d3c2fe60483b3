/*
 * Abstract binding base for a product card with an image, a title, chip images, a favorite check
 * box, two flag views and a price view. It carries product and price-info variables whose setters
 * a subclass supplies. The constructor only stores the views it receives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.product.model.ProductItem2;
import com.dorritor.ja.catalogue.view.widget.AutoFitChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import productlist.BaseProductListPresenter;

public abstract class ProductCardBinding4 extends ViewDataBinding {
    public final AutoFitChipImagesView chipImages;
    public static final int DEFAULT_VALUE = 0;
    public final FavoriteCheckBox favoriteCheckBox;
    public final ImageView imageView;
    public final FlagView primaryFlag;
    public BaseProductListPresenter priceInfo;
    public final PriceView priceView;
    public ProductItem2 product;
    public final FlagView secondaryFlag;
    public final TextView titleView;

    public abstract void setPriceInfo(BaseProductListPresenter priceInfo);

    public abstract void setProduct(ProductItem2 productItem);

    /**
     * The parameter order differs from the field order: imageView and titleView come straight
     * after root.
     */
    public ProductCardBinding4(View root, ImageView imageView2, TextView titleView2, AutoFitChipImagesView chipImages2, FavoriteCheckBox favoriteCheckBox2, FlagView primaryFlag2, FlagView secondaryFlag2, PriceView priceView2, Object dataBindingComponent) {
        // Reserves no observable field slots.
        super(dataBindingComponent, root, 0);
        this.chipImages = chipImages2;
        this.favoriteCheckBox = favoriteCheckBox2;
        this.primaryFlag = primaryFlag2;
        this.secondaryFlag = secondaryFlag2;
        this.priceView = priceView2;
        this.imageView = imageView2;
        this.titleView = titleView2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as unhandled here.
        return false;
    }
}
