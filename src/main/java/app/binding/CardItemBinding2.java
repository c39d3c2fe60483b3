/*
 * Holds the views of a card layout (an image, a container, a footer and title, subtitle and price
 * texts) together with the OrderAndPickViewModel item that a concrete subclass binds through
 * setItem. The constructor only stores the view references it is given. All rebinding logic is
 * left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import catalogue.ui.dialog.OrderAndPickViewModel;

public abstract class CardItemBinding2 extends ViewDataBinding {

   public final ConstraintLayout container;
   public final ConstraintLayout footer;
   public final ImageView image;
   public final TextView priceView;
   public final TextView subtitleView;
   public final TextView titleView;
   public OrderAndPickViewModel item;


   public CardItemBinding2(Object component, View view, ImageView image, ConstraintLayout container, ConstraintLayout footer,
         TextView titleView, TextView subtitleView, TextView priceView) {
      // The 4 is the number of observable local fields for which the data binding runtime reserves
      // listener slots.
      super(component, view, 4);
      this.image = image;
      this.container = container;
      this.footer = footer;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.priceView = priceView;
   }

   public abstract void setItem(OrderAndPickViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
