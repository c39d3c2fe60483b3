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
      super(0, view, component);
      this.recyclerView = recyclerView;
   }
}
