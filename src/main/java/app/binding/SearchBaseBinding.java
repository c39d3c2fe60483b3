/*
 * Abstract base that gives ListProgressBinding's views the names the history uses and adds two
 * models. Each view is passed to the parent and also kept in a field here, so both names reach one
 * instance. setGlobalNavViewModel is routed to the abstract setViewModel. setSearchViewModel only
 * stores the product search model in the parent's mSearchViewModel and leaves searchState alone.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.bridge.SearchViewModel;
import app.productlist.ProductSearchViewModel;
import home.GlobalNavViewModel;

/**
 * Base of the view_search_history binding: the history list with its included header, progress,
 * empty text and suggestion list, bound to the global navigation and search state. It is the
 * search screen's ListProgressBinding, under the names the history binding uses.
 */
public abstract class SearchBaseBinding extends ListProgressBinding {
    public final RecyclerView historyList;
    public final SearchHistoryHeaderBinding header;
    public final TextView emptyView;
    public final RecyclerView suggestionList;
    public GlobalNavViewModel viewModel;
    public SearchViewModel searchState;

    public SearchBaseBinding(Object bindingComponent, View root, RecyclerView historyList, ConstraintLayout container,
            ProgressBar progressBar, SearchHistoryHeaderBinding header, TextView emptyView, RecyclerView suggestionList) {
        // container and progressBar are kept only by the parent; this class has no fields of its
        // own for them.
        super(bindingComponent, root, historyList, container, progressBar, header, emptyView, suggestionList);
        this.historyList = historyList;
        this.header = header;
        this.emptyView = emptyView;
        this.suggestionList = suggestionList;
    }

    public abstract void setViewModel(GlobalNavViewModel viewModel);

    public abstract void setSearchState(SearchViewModel searchState);

    @Override
    public void setGlobalNavViewModel(GlobalNavViewModel globalNavViewModel) {
        setViewModel(globalNavViewModel);
    }

    @Override
    public void setSearchViewModel(ProductSearchViewModel searchViewModel) {
        // Only the field is stored; no rebind is requested here.
        mSearchViewModel = searchViewModel;
    }
}
