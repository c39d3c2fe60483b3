/*
 * Abstract binding for a layout with title, subtitle, price and discount TextViews plus an
 * ImageView, holding a MessageItem2 header model and a MessageListViewModel item model that
 * subclasses assign through the abstract setters. It tracks no local observables, and setVariable
 * refuses every id, so models arrive only through the typed setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.MessageListViewModel;
import app.message.MessageItem2;

public abstract class PriceSectionBinding extends ViewDataBinding {
   public MessageItem2 mHeaderModel;
   public MessageListViewModel mItemModel;
   public final TextView titleView;
   public final TextView subtitleView;
   public final ImageView imageView;
   public final TextView priceView;
   public final TextView discountView;

   public PriceSectionBinding(Object component, View view, TextView titleView, TextView subtitleView, ImageView imageView, TextView priceView, TextView discountView) {
      super(component, view, 0);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.imageView = imageView;
      this.priceView = priceView;
      this.discountView = discountView;
   }

   public abstract void setItemModel(MessageListViewModel itemModel);

    /**
     * Returns the stored field, which stays null until something assigns it.
     */
    public MessageListViewModel getItemModel() {
        return mItemModel;
    }

   public abstract void setHeaderModel(MessageItem2 headerModel);

    public MessageItem2 getHeaderModel() {
        return mHeaderModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
