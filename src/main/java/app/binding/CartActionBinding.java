/*
 * Abstract binding that holds final references to eight views handed in by a subclass constructor;
 * it observes no fields and accepts no layout variables.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CartActionBinding extends ViewDataBinding {

  // views
  public final Button primaryButton;
  public final TextView titleView;
  public final ImageView imageView;
  public final LinearLayout actionBar;
  public final Button secondaryButton;
  public final LinearLayout footer;
  public final TextView priceView;
  public final TextView badgeView;

  /**
   * Parameter names differ from field names: titleText goes to titleView, image to imageView,
   * priceText to priceView and badge to badgeView, so callers must pass the views in exactly this
   * positional order.
   */
  public CartActionBinding(Object _bindingComponent, View _root, Button primaryButton
      , TextView titleText, ImageView image, LinearLayout actionBar, Button secondaryButton
      , LinearLayout footer, TextView priceText, TextView badge) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.titleView = titleText;
    this.imageView = image;
    this.actionBar = actionBar;
    this.secondaryButton = secondaryButton;
    this.footer = footer;
    this.priceView = priceText;
    this.badgeView = badge;
  }

    /**
     * Returning false reports every variable id as not used by this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
