/*
 * Exposes the views of a favorite item row to a subclass that fills them in: title, subtitle,
 * price and discount texts, two images and a FavoriteCheckBox. It declares no bound variables, so
 * setVariable rejects every id by returning false.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;

public abstract class FavoriteItemBinding3 extends ViewDataBinding {

   public final FavoriteCheckBox favoriteBox;
   public final ImageView imageFirst;
   public final ImageView imageSecond;
   public final TextView priceView;
   public final TextView subtitleView;
   public final TextView titleView;
   public final TextView discountView;


   public FavoriteItemBinding3(Object component, View view, TextView titleView, FavoriteCheckBox favoriteBox, TextView subtitleView,
         ImageView imageFirst, ImageView imageSecond, TextView priceView, TextView discountView) {
      // Zero local observable fields means nothing here is watched for changes.
      super(component, view, 0);
      this.titleView = titleView;
      this.favoriteBox = favoriteBox;
      this.subtitleView = subtitleView;
      this.imageFirst = imageFirst;
      this.imageSecond = imageSecond;
      this.priceView = priceView;
      this.discountView = discountView;
   }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
