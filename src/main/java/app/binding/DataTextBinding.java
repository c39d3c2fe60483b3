/*
 * Declares the bound state of a single-TextView item, a search suggestion plus an enabled flag,
 * which concrete subclasses store and apply to the text view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search2.SearchSuggestion;

public abstract class DataTextBinding extends ViewDataBinding {
  public SearchSuggestion data;
  public Boolean enabled;
  public final TextView textView;
  
  public DataTextBinding(Object component, View v, TextView textView) {
    super(component, v, 0);
    this.textView = textView;
  }
  
  public abstract void setData(SearchSuggestion data);
  
  public abstract void setEnabled(Boolean enabled);

    /**
     * Returns false for every variable id, so values reach this binding only through the typed
     * setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
