/*
 * Abstract binding that holds two child views of a layout. It observes no fields and returns false
 * from setVariable for every id, so subclasses have no variables to set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBinding extends ViewDataBinding {

  public final View firstView;

  public final View secondView;

  public TwoViewBinding(
      final Object component,
      final View root,
      final View firstView,
      final View secondView) {
    super(component, root, 0);
    this.firstView = firstView;
    this.secondView = secondView;
  }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
