/*
 * Abstract binding for a product card that keeps final references to its eleven child views,
 * supplied in constructor order, and holds a ProductItem2 product model and a
 * BaseProductListPresenter favorite model. Subclasses assign the models through the abstract
 * setters, and the getters return those fields, which stay null until assigned. The constructor
 * reserves no local observable slots.
 */
package app.binding;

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
import com.dorritor.ja.catalogue.view.widget.RatingView;

public abstract class ProductDetailBinding5 extends ViewDataBinding {
   public static final int DEFAULT;
   public ProductItem2 mProductModel;
   public BaseProductListPresenter mFavoriteModel;
   public final ChipImagesView chipImages;
   public final FavoriteCheckBox favoriteCheckBox;
   public final FlagView primaryFlag;
   public final FlagView secondaryFlag;
   public final TextView brandView;
   public final PriceView priceView;
   public final TextView sizeView;
   public final ImageView thumbnailView;
   public final TextView subtitleView;
   public final TextView descriptionView;
   public final RatingView ratingView;

   static {
      DEFAULT = 0;
   }

   public ProductDetailBinding5(Object component, View view, ChipImagesView chipImages, FavoriteCheckBox favoriteCheckBox, FlagView primaryFlag, FlagView secondaryFlag,
         TextView brandView, PriceView priceView, TextView sizeView, ImageView thumbnailView, TextView subtitleView, TextView descriptionView,
         RatingView ratingView) {
      // Zero local observable slots: this base class registers no observable fields of its own.
      super(component, view, 0);
      // Each view argument is stored unchanged in its final field, so the parameter order here is
      // the order subclasses must pass their views in.
      this.chipImages = chipImages;
      this.favoriteCheckBox = favoriteCheckBox;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
      this.brandView = brandView;
      this.priceView = priceView;
      this.sizeView = sizeView;
      this.thumbnailView = thumbnailView;
      this.subtitleView = subtitleView;
      this.descriptionView = descriptionView;
      this.ratingView = ratingView;
   }

   public abstract void setProductModel(ProductItem2 productModel);

    public ProductItem2 getProductModel() {
        return mProductModel;
    }

   public abstract void setFavoriteModel(BaseProductListPresenter favoriteModel);

    public BaseProductListPresenter getFavoriteModel() {
        return mFavoriteModel;
    }

    /**
     * Always false, so generic setVariable calls by id leave both models unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
