/*
 * Abstract binding for a title, a subtitle and a RecyclerView, with checked, label and enabled
 * variables that subclasses set; setVariable accepts no ids.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LabelListBinding extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public Boolean checked;
   public String label;
   public final RecyclerView listView;
   public Boolean enabled;
   public final TextView subtitleView;
   public final TextView titleView;

   /**
    * The view comes first and the component last here; checked, label and enabled stay null until
    * their setters run.
    */
   public LabelListBinding(View view, TextView titleView, TextView subtitleView, RecyclerView listView, Object component) {
      super(component, view, 0);
      this.titleView = titleView;
      this.listView = listView;
      this.subtitleView = subtitleView;
   }

   public abstract void setChecked(Boolean checked);

   public abstract void setLabel(String label);

   public abstract void setEnabled(Boolean enabled);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
