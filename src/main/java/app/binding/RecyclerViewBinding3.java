/*
 * Abstract base for a binding whose only exposed view is a recycler view. It observes no fields,
 * since it passes a count of 0 up, and it accepts no layout variables, returning false for every
 * id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding3 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerViewBinding3(
      final Object component, final View root, final RecyclerView recyclerView) {
    super(component, root, 0);
    this.recyclerView = recyclerView;
  }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
