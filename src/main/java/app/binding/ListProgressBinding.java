/*
 * Base binding for a list screen with a results RecyclerView, a history RecyclerView, a progress
 * bar, a text view and a nested ImageBinding5. It also holds GlobalNavViewModel and
 * ProductSearchViewModel variables. Both setters are abstract, and the getters return the fields,
 * which are null until assigned.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.productlist.ProductSearchViewModel;

import home.GlobalNavViewModel;

public abstract class ListProgressBinding extends ViewDataBinding {
    public GlobalNavViewModel mGlobalNavViewModel;
    public ProductSearchViewModel mSearchViewModel;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final ImageBinding5 imageBinding;
    public final TextView textView;
    public final RecyclerView historyRecyclerView;

    public ListProgressBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , ConstraintLayout container
        , ProgressBar progressBar
        , ImageBinding5 imageBinding
        , TextView textView
        , RecyclerView historyRecyclerView
    ) {
        // Three observable slots are reserved for the subclass's updateRegistration calls.
        super(_bindingComponent, _root, 3);
        this.recyclerView = recyclerView;
        this.container = container;
        this.progressBar = progressBar;
        this.imageBinding = imageBinding;
        this.textView = textView;
        this.historyRecyclerView = historyRecyclerView;
    }
    public abstract void setGlobalNavViewModel(GlobalNavViewModel globalNavViewModel);

    public GlobalNavViewModel getGlobalNavViewModel() {
        return mGlobalNavViewModel;
    }

    public abstract void setSearchViewModel(ProductSearchViewModel searchViewModel);

    public ProductSearchViewModel getSearchViewModel() {
        return mSearchViewModel;
    }

    /**
     * Handles no variable id and returns false for every one.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
