/*
 * Abstract binding for a product list item. It exposes eleven view fields and two public model
 * fields, each model with an abstract setter. It tracks no observable local fields and setVariable
 * rejects every id. bind returns the binding DataBindingUtil produces for an already inflated item
 * view, so callers can reach the views and setters without inflating again.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.productlist.ProductItem2;
import productlist.BaseProductListPresenter;
import com.dorritor.ja.catalogue.view.widget.ChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import com.dorritor.ja.catalogue.view.widget.RatingView;

public abstract class ProductItemBinding6 extends ViewDataBinding {
  public static final int VERSION = 0;

  public ProductItem2 productModel;

  public BaseProductListPresenter itemModel;

  @NonNull
  public final ChipImagesView chipImagesView;

  @NonNull
  public final FavoriteCheckBox favoriteCheckBox;

  @NonNull
  public final FlagView flagView;

  @NonNull
  public final FlagView secondaryFlagView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RatingView ratingView;

  public ProductItemBinding6(Object localComponent, View root, ChipImagesView chips, FavoriteCheckBox favorite, FlagView flag, FlagView secondaryFlag, TextView name, PriceView price, TextView color, ImageView thumbnail, TextView brand, TextView size, RatingView rating) {
    // Declares no observable local fields, then stores each view argument in constructor order,
    // from the chips first to the rating view last.
    super(localComponent, root, 0);
    this.chipImagesView = chips;
    this.favoriteCheckBox = favorite;
    this.flagView = flag;
    this.secondaryFlagView = secondaryFlag;
    this.nameText = name;
    this.priceView = price;
    this.colorText = color;
    this.thumbnail = thumbnail;
    this.brandText = brand;
    this.sizeText = size;
    this.ratingView = rating;
  }

  public abstract void setProductModel(ProductItem2 item);

  public abstract void setItemModel(BaseProductListPresenter item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

  public static ProductItemBinding6 bind(View view) {
    // The result type is inferred from the return type, so a view whose layout has another binding
    // class throws ClassCastException here. A view that is already bound returns its existing
    // binding.
    return DataBindingUtil.bind(view);
  }
}
