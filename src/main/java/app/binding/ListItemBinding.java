/*
 * Binds a layout with a TextView title and a RecyclerView, and keeps an OnboardingViewModel item
 * that a subclass sets through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.size.OnboardingViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

   public final RecyclerView recyclerView;
   public final TextView titleView;
   public OnboardingViewModel item;


   /**
    * The component arrives as the last argument but must be passed first to the superclass
    * constructor.
    */
   public ListItemBinding(View view, TextView titleView, RecyclerView recyclerView, Object component) {
      super(component, view, 0);
      this.recyclerView = recyclerView;
      this.titleView = titleView;
   }

   public abstract void setItem(OnboardingViewModel item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
