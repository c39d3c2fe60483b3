/*
 * Abstract binding for a wishlist product layout made of several image views, a title and a nested
 * ThreeImageBinding, holding a FavoriteProductItem detail model and a WishlistViewModel summary
 * model. Subclasses assign the models through the abstract setters and implement applyStatus;
 * setVariable refuses every id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.wishlist.FavoriteProductItem;
import app.wishlist.WishlistViewModel;

public abstract class ProductSummaryBinding extends ViewDataBinding {
   public FavoriteProductItem mDetailModel;
   public WishlistViewModel mSummaryModel;
   public final ImageView leftImage;
   public final ImageView rightImage;
   public final ThreeImageBinding infoLayout;
   public final ImageView badgeImage;
   public final TextView titleView;

   public ProductSummaryBinding(Object component, View view, ImageView leftImage, ImageView rightImage, ThreeImageBinding infoLayout, ImageView badgeImage, TextView titleView) {
      // Reserves two local observable slots for subclasses to register fields in.
      super(component, view, 2);
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.infoLayout = infoLayout;
      this.badgeImage = badgeImage;
      this.titleView = titleView;
   }

   public abstract void applyStatus();

   public abstract void setSummaryModel(WishlistViewModel summaryModel);

    public WishlistViewModel getSummaryModel() {
        return mSummaryModel;
    }

   public abstract void setDetailModel(FavoriteProductItem detailModel);

    public FavoriteProductItem getDetailModel() {
        return mDetailModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
