/*
 * Holds four views of a layout for its subclasses, reserving no observable slots and binding no
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FourViewBinding extends ViewDataBinding {
  public final View firstView;
  public final View secondView;
  public final View thirdView;
  public final View fourthView;
  
  public FourViewBinding(Object component, View v, View firstView, View secondView, View thirdView, View fourthView) {
    super(component, v, 0);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

    /**
     * Rejects every variable id, so subclasses can bind only what they add.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
