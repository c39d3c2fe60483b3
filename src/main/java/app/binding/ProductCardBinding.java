/*
 * Abstract base binding for a ranking product cell. It holds chips, a favorite checkbox, two flag
 * views, a price view, an image and name and code texts. Colour-variant, quantity and product
 * variables are applied by subclasses through the abstract setters, and the getters only return
 * the m-fields. setVariable always returns false. The static inflate builds the binding from
 * cell_ranking_product.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.productlist.ProductItem2;
import productlist.BaseProductListPresenter;
import com.dorritor.ja.catalogue.view.widget.ChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public abstract class ProductCardBinding extends ViewDataBinding {
    public final ChipImagesView chipImages;
    public final FavoriteCheckBox favoriteCheckBox;
    public final FlagView flagView;
    public final FlagView secondFlagView;
    public final PriceView priceView;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView codeView;
    public ProductItem2 mColorVariant;
    public Integer mQuantity;
    public BaseProductListPresenter mProduct;
    /**
     * Parameter names don't match their fields: favoriteCheckbox3 and favoriteCheckbox4 become the
     * two flag views, secondaryContainer the image, price3 the name and price4 the code.
     */
    public ProductCardBinding(Object _bindingComponent, View _root, ChipImagesView chipImages1, FavoriteCheckBox favoriteCheckbox2, FlagView favoriteCheckbox3, FlagView favoriteCheckbox4, PriceView priceView, ImageView secondaryContainer, TextView price3, TextView price4) {
        super(_bindingComponent, _root, 0);
        this.chipImages = chipImages1;
        this.favoriteCheckBox = favoriteCheckbox2;
        this.flagView = favoriteCheckbox3;
        this.secondFlagView = favoriteCheckbox4;
        this.priceView = priceView;
        this.imageView = secondaryContainer;
        this.nameView = price3;
        this.codeView = price4;
    }

    public abstract void setColorVariant(ProductItem2 colorVariant);

    public ProductItem2 getColorVariant() {
        return mColorVariant;
    }

    public abstract void setQuantity(Integer quantity);

    public Integer getQuantity() {
        return mQuantity;
    }

    public abstract void setProduct(BaseProductListPresenter product);

    public BaseProductListPresenter getProduct() {
        return mProduct;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Inflates cell_ranking_product under root, attaching only when attachToRoot is true.
     */
    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_ranking_product, root, attachToRoot);
    }
}
