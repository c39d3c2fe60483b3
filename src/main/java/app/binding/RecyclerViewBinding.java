package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base for a layout exposing one RecyclerView.
 */
public abstract class RecyclerViewBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;

   public RecyclerViewBinding(Object component, View view, RecyclerView recyclerView) {
      super(component, view, 0);
      this.recyclerView = recyclerView;
   }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
