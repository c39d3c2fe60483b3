/*
 * Holds three ImageView references for a layout with three icons and accepts no data binding
 * variables, returning false from setVariable for every id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTripleBinding extends ViewDataBinding {

   public final ImageView iconFirst;
   public final ImageView iconSecond;
   public final ImageView iconThird;


   public IconTripleBinding(Object component, View view, ImageView iconFirst, ImageView iconSecond, ImageView iconThird) {
      // No observable fields are tracked, hence the 0.
      super(component, view, 0);
      this.iconFirst = iconFirst;
      this.iconSecond = iconSecond;
      this.iconThird = iconThird;
   }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
