/*
 * Declares a button-and-label layout bound to an app start view model, reserving one observable
 * slot for a subclass to register.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.AppStartViewModel;

public abstract class StateButtonBinding extends ViewDataBinding {
  public AppStartViewModel state;
  public final Button button;
  public final TextView label;
  
  public StateButtonBinding(Object component, View v, Button button, TextView label) {
    super(component, v, 1);
    this.button = button;
    this.label = label;
  }
  
  public abstract void setState(AppStartViewModel state);

    /**
     * Rejects every variable id; the state is set only through setState.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
