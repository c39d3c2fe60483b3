/*
 * Abstract binding for a layout with one TextView and a String title that subclasses assign
 * through setTitle; it tracks no local observables and refuses every generic variable id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
   public String mTitle;
   public final TextView titleView;

   public TitleTextBinding(Object component, View view, TextView titleView) {
      super(component, view, 0);
      this.titleView = titleView;
   }

   public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
