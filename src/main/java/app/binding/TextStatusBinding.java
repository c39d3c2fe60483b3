/*
 * Declares a single-TextView item with its text, enabled flag and item view model, which
 * subclasses store and apply through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.caldavel.CaldaVelViewModel;

public abstract class TextStatusBinding extends ViewDataBinding {
  public String text;
  public Boolean enabled;
  public CaldaVelViewModel item;
  public final TextView textView;
  
  public TextStatusBinding(Object component, View v, TextView textView) {
    super(component, v, 0);
    this.textView = textView;
  }
  
  public abstract void setItem(CaldaVelViewModel item);
  
  public abstract void setText(String text);
  
  public abstract void setEnabled(Boolean enabled);

    /**
     * Rejects every variable id; values go only through the three typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
