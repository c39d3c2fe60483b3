/*
 * Declares a binding base for a product detail layout that holds its views as final references:
 * three buttons, six text views, a favourite button, two flag views, a material button, a linear
 * layout, a price view and an image. It binds no values itself; the fields are only assigned in
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dorritor.ja.catalogue.view.widget.FavoriteButton;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public abstract class ItemProductDetailBinding extends ViewDataBinding {
   public final Button firstButton;
   public final Button secondButton;
   public final TextView firstText;
   public final FavoriteButton favoriteButton;
   public final FlagView firstFlag;
   public final FlagView secondFlag;
   public final MaterialButton materialButton;
   public final LinearLayout linearLayout;
   public final TextView secondText;
   public final TextView thirdText;
   public final TextView fourthText;
   public final Button thirdButton;
   public final TextView fifthText;
   public final PriceView priceView;
   public final ImageView imageView;
   public final TextView sixthText;

   public ItemProductDetailBinding(Object component, View view, Button firstButton, Button secondButton, TextView firstText, FavoriteButton favoriteButton, FlagView firstFlag, FlagView secondFlag, MaterialButton materialButton, LinearLayout linearLayout, TextView secondText, TextView thirdText, TextView fourthText, Button thirdButton, TextView fifthText, PriceView priceView, ImageView imageView, TextView sixthText) {
      // The last argument reserves two observer slots, so subclasses can register up to two
      // observables with updateRegistration.
      super(component, view, 2);
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.firstText = firstText;
      this.favoriteButton = favoriteButton;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.materialButton = materialButton;
      this.linearLayout = linearLayout;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.thirdButton = thirdButton;
      this.fifthText = fifthText;
      this.priceView = priceView;
      this.imageView = imageView;
      this.sixthText = sixthText;
   }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
