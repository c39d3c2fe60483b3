package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {

   public static final int sViewsWithIds = 0;
   public final RecyclerView recyclerView;
   public final Toolbar toolbar;


   /**
    * No observable fields; the toolbar and list are plain references.
    */
   public ToolbarListBinding(Object component, View view, RecyclerView recyclerView, Toolbar toolbar) {
      super(component, view, 0);
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
