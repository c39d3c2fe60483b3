/*
 * Base binding for the store-selection screen that holds its view model and the search EditText;
 * subclasses implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

public abstract class StoreSelectionBinding5 extends ViewDataBinding {
    public StoreSelectionViewModel viewModel;
    public final EditText searchField;

    public StoreSelectionBinding5(Object obj, View view, EditText editText) {
        // Two observable-field slots are reserved for change tracking.
        super(obj, view, 2);
        this.searchField = editText;
    }

    public abstract void setViewModel(StoreSelectionViewModel storeSelectionViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
