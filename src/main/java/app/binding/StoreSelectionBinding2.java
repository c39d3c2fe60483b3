/*
 * Abstract base for a layout that includes a header layout, exposed as its StoreSelectionBinding5
 * binding. It also holds a StoreSelectionViewModel that subclasses set through setViewModel. One
 * observable local field is reserved, and setVariable rejects every id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

public abstract class StoreSelectionBinding2 extends ViewDataBinding {

    /**
     * The header is a nested binding object, not a view, because it comes from an included layout.
     */
    public final StoreSelectionBinding5 header;
    public StoreSelectionViewModel viewModel;

    public StoreSelectionBinding2(Object bindingComponent, View root, StoreSelectionBinding5 header) {
        super(bindingComponent, root, 1);
        this.header = header;
    }

    public abstract void setViewModel(StoreSelectionViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
