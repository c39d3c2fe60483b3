/*
 * An abstract binding for a product list item. It holds the image, name, chip row, favorite
 * checkbox, two flags and price view, and it keeps a count, a name, sale info and a product
 * presenter that subclasses set. bind attaches a binding to an already inflated view through
 * DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.productlist.ProductItem2;
import productlist.BaseProductListPresenter;

import com.dorritor.ja.catalogue.view.widget.AutoFitChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public abstract class ProductItemBinding2 extends ViewDataBinding {

    public static final int sDefault = 0;

    public final AutoFitChipImagesView chips;

    public final FavoriteCheckBox favorite;

    public final FlagView flagA;

    public final FlagView flagB;

    public final PriceView price;

    public final TextView nameView;

    public final ImageView image;

    public Integer mCount;

    public String mName;

    /**
     * The getters return these four values unchanged; the subclass setters decide how each one
     * reaches the views.
     */
    public ProductItem2 mSaleInfo;

    public BaseProductListPresenter mProduct;

    public ProductItemBinding2(
            View root,
            ImageView image,
            TextView nameView,
            AutoFitChipImagesView chips,
            FavoriteCheckBox favorite,
            FlagView flagA,
            FlagView flagB,
            PriceView price,
            Object bindingComponent) {
        // One observable local field may be registered by a subclass.
        super(bindingComponent, root, 1);
        this.chips = chips;
        this.favorite = favorite;
        this.flagA = flagA;
        this.flagB = flagB;
        this.price = price;
        this.nameView = nameView;
        this.image = image;
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return mCount;
    }

    public abstract void setName(String name);

    public String getName() {
        return mName;
    }

    public abstract void setSaleInfo(ProductItem2 saleInfo);

    public ProductItem2 getSaleInfo() {
        return mSaleInfo;
    }

    public abstract void setProduct(BaseProductListPresenter product);

    public BaseProductListPresenter getProduct() {
        return mProduct;
    }

    /**
     * Returns false for every id, so values must go through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * The result is whatever binding DataBindingUtil maps to the view's layout, returned here as
     * ProductItemBinding2.
     */
    public static ProductItemBinding2 bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
