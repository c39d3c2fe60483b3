/*
 * Abstract binding for one ImageView driven by a MembershipViewModel item, which subclasses store
 * through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.home2.MembershipViewModel;

public abstract class ItemImageBinding2 extends ViewDataBinding {
   public final ImageView image;
   public MembershipViewModel item;

   public ItemImageBinding2(Object component, View view, ImageView image) {
      // Reserves two observable slots for subclasses to register.
      super(component, view, 2);
      this.image = image;
   }

   public abstract void setItem(MembershipViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
