/*
 * Keeps references to the favourite product cell's child views, from buttons and flag views to the
 * price view and product image, so code reaches them without looking them up. All are final and
 * set once by the constructor in its argument order. setVariable returns false for every id on
 * this base.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.view.widget.FavoriteButton;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the tagged views of the favorite product cell (layout cell_favorite_product); the binding
 * that fills them observes two local fields.
 */
public abstract class CellFavoriteProductBinding extends ViewDataBinding {
  public final Button actionButton;
  public final Button secondaryButton;
  public final TextView captionText;
  public final FavoriteButton favoriteButton;
  public final FlagView firstFlagView;
  public final FlagView secondFlagView;
  public final MaterialButton materialButton;
  public final LinearLayout infoLayout;
  public final TextView noteText;
  public final TextView productNameText;
  public final TextView iconText;
  public final Button optionButton;
  public final TextView placeholderText;
  public final PriceView priceView;
  public final ImageView productImage;
  public final TextView subtitleText;

  /**
   * Arguments must arrive in this exact order. Several share a type (three Buttons, two FlagViews,
   * six TextViews), so a swapped pair still compiles and binds the wrong view.
   */
  public CellFavoriteProductBinding(Object bindingComponent, View root, Button actionButton,
      Button secondaryButton, TextView captionText, FavoriteButton favoriteButton,
      FlagView firstFlagView, FlagView secondFlagView, MaterialButton materialButton,
      LinearLayout infoLayout, TextView noteText, TextView productNameText, TextView iconText,
      Button optionButton, TextView placeholderText, PriceView priceView, ImageView productImage,
      TextView subtitleText) {
    // The 2 is the number of observed local fields, the same count the cart cell binding passes.
    super(bindingComponent, root, 2);
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.captionText = captionText;
    this.favoriteButton = favoriteButton;
    this.firstFlagView = firstFlagView;
    this.secondFlagView = secondFlagView;
    this.materialButton = materialButton;
    this.infoLayout = infoLayout;
    this.noteText = noteText;
    this.productNameText = productNameText;
    this.iconText = iconText;
    this.optionButton = optionButton;
    this.placeholderText = placeholderText;
    this.priceView = priceView;
    this.productImage = productImage;
    this.subtitleText = subtitleText;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // false reports the variable as unknown to this binding.
    return false;
  }
}
