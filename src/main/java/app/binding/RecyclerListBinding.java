/*
 * Abstract binding that exposes one RecyclerView as list, registers no observables and accepts no
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
   public final RecyclerView list;

   public RecyclerListBinding(Object component, View view, RecyclerView list) {
      super(component, view, 0);
      this.list = list;
   }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
