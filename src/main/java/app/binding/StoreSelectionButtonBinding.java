/*
 * Abstract base binding for a single select Button tied to a StoreSelectionViewModel. Subclasses
 * provide setStoreSelectionViewModel, and setVariable here accepts no ids.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

public abstract class StoreSelectionButtonBinding extends ViewDataBinding {
  public StoreSelectionViewModel mStoreSelectionViewModel;

  public final Button selectButton;

  public StoreSelectionButtonBinding(View _root, Button selectButton, Object _bindingComponent) {
    // Zero local fields, so nothing in this binding is observed.
    super(_bindingComponent, _root, 0);
    this.selectButton = selectButton;
  }

  public abstract void setStoreSelectionViewModel(StoreSelectionViewModel storeSelectionViewModel);

    public StoreSelectionViewModel getStoreSelectionViewModel() {
        return mStoreSelectionViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
