/*
 * Abstract binding exposing the layout's RecyclerView and an AppStartViewModel field that
 * subclasses fill through setViewModel. The base setVariable rejects every id by returning false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.AppStartViewModel;

/**
 * ItemList properties:
 *
 *   viewModel: AppStartViewModel - ViewModel.
 */
public abstract class ItemListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public AppStartViewModel viewModel;

    public ItemListBindingBase(Object bindingComponent, View view,
                               RecyclerView recyclerView) {
        // The trailing 0 tells ViewDataBinding that no local observable fields are tracked.
        super(bindingComponent, view, 0);

        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(AppStartViewModel viewModel);
    public static final int NO_ID = 0;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
